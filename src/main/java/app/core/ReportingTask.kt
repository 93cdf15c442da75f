/*
 * Base for tasks whose execute returns T. logWarning sends a WARNING entry with the throwable to
 * manager.config.logger.
 */
package app.core

public abstract class ReportingTask<T>(public val manager: Manager) {

    public fun logWarning(string: String, throwable: Throwable) {
        val logLevel: LogLevel.Level = LogLevel.Level.WARNING

        manager.config.logger.log(logLevel, string, throwable)
    }

    @Throws(Exception::class)
    public abstract fun execute(task: Task): T
}
