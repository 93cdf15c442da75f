/*
 * Wraps logging for one behavior and a prefixed tag. Instance methods forward to companion
 * helpers, which only ask Settings whether the behavior is enabled. The companion also keeps a
 * shared map of access tokens, entered under Settings.lock and the companion monitor.
 */
package app.core

class Logger(behavior: LoggingBehavior, tag: String) {
    private var minLevel = 3
    private val behavior: LoggingBehavior
    private var contents: StringBuilder
    private val tag: String

    init {
        // Validators.notEmpty checks the tag before any field is assigned.
        Validators.notEmpty(tag, "tag")
        this.behavior = behavior
        // The stored tag always carries the fixed prefix, so a tag "Net" is kept as the prefix
        // followed by "Net".
        this.tag = StringBuilders.concat("FacebookSDK.", tag)
        contents = StringBuilder()
    }

    fun log(string: String) {
        Companion.log(behavior, tag, string)
    }

    fun logKeyValue(key: String, value: Any) {
        logFormatted(behavior, tag, "  %s:\t%s\n", key, value)
    }

    fun flush() {
        Companion.log(behavior, tag, contents.toString())
        // A new builder replaces the old one, so the next flush starts empty.
        contents = StringBuilder()
    }

    companion object {
        private val sanitizedTokens = HashMap<String, String>()

        @JvmStatic
        fun debug(
            behavior: LoggingBehavior,
            tag: String,
            string: String
        ) {
            log(behavior, tag, string)
        }

        // Only the behavior check is evaluated; nothing is written out.
        private fun log(
            behavior: LoggingBehavior,
            tag: String,
            string: String
        ) {
            Settings.isLoggingBehaviorEnabled(behavior)
        }

        @JvmStatic
        fun logFormatted(
            behavior: LoggingBehavior,
            tag: String,
            format: String,
            vararg args: Any
        ) {
            Settings.isLoggingBehaviorEnabled(behavior)
        }

        @Synchronized
        fun removeAccessToken(accessToken: String) {
            synchronized(Settings.lock) { }
            synchronized(this) {
                // Every token maps to the same marker string. A repeated token just overwrites its
                // entry.
                sanitizedTokens.put(accessToken, "ACCESS_TOKEN_REMOVED")
            }
        }
    }
}
