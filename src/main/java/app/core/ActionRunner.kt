package app.core

class ActionRunner(
    val action: Function1<ActionRunner, Any?>,
    // accepted but not used; only the second flag reaches the base class
    enabledHint: Boolean,
    enabled: Boolean
) : ClickAction(enabled) {

    /**
     * Passes itself so the action can reach this runner.
     */
    override fun run() {
        action.invoke(this)
    }
}
