/*
 * Base for sources that report an elapsed time in milliseconds.
 */
package app.core

abstract class ElapsedTimeSource {

    abstract fun elapsedMillis(): Long
}
