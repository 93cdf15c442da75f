/*
 * Inline wrapper whose raw value is either a result or a Failed marker, with Closed as the failure
 * that carries a cause.
 */
package app.core

@JvmInline
value class Result2<out T>(
    val value: Any?
) {

    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(@JvmField val cause: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * A null cause hashes to 0, so all Closed(null) instances are equal and share that hash.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    companion object {
        /**
         * Shared failure marker without a cause.
         */
        @JvmField
        val FAILED = Failed()
    }

    override fun toString(): String = when (value) {
        is Closed -> value.toString()
        else -> "Value($value)"
    }
}
