package app.core

/**
 * Adds a suppressed exception to another one.
 * This is a Kotlin representation of java.lang.Throwable#addSuppressed(Throwable).
 */
open class ThrowableSuppressor : ThrowableHelper() {
    /**
     * Adds a suppressed exception to [cause].
     * @param cause the exception that receives the suppressed one
     * @param exception the exception to be suppressed
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Delegates to the platform method, which records exception on cause for later reporting.
        cause.addSuppressed(exception)
    }
}
