/*
 * Holds head and tail indices and a 16-slot nullable array for subclasses.
 */
package app.core

open class ArrayQueueBuffer<T> {
    @JvmField
    var head: Int = 0

    @JvmField
    var tail: Int = 0

    @JvmField
    var buffer: Array<Any?> = arrayOfNulls<Any?>(16)
}
