package app.core

/**
 * Forwards log messages to the platform logger.
 */
class LogMessageForwarder : LogListener {

    /**
     * Passes the message through unchanged to the shared logger instance.
     */
    override fun log(message: String) {
        Logger.instance.log(message)
    }
}
