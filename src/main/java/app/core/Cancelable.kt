/*
 * Contract for anything whose ongoing work can be stopped through cancel().
 */
package app.core

interface Cancelable {
    fun cancel()
}
