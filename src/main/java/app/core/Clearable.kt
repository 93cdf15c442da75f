package app.core

/**
 * Cleanable instance of an object.
 */
interface Clearable {

    /**
     * Releases what the instance holds.
     */
    fun clear()
}
