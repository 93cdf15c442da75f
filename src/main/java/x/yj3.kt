/*
 * Holds an sj3 and prints it as Removed[...].
 */
package x

class yj3(@JvmField val a: sj3) {
    override fun toString(): String = "Removed[$a]"
}
