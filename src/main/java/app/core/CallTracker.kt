/*
 * Contract for logging method calls at a nesting depth, with a switch and a per-method ignore
 * check that callers consult before logCall.
 */
package app.core

public interface CallTracker {
    public val isEnabled: Boolean

    public fun isMethodIgnored(methodName: String): Boolean

    public val depth: Int

    public fun logCall(depth: Int, methodName: String)

    public companion object {
        // NOOP is disabled, has depth 0, ignores no method and discards every logCall.
        public val NOOP: CallTracker = object : CallTracker {
            override val isEnabled: Boolean
                get() = false

            override fun isMethodIgnored(methodName: String): Boolean =
                false

            override val depth: Int
                get() = 0

            override fun logCall(depth: Int, methodName: String) {
            }
        }
    }
}
