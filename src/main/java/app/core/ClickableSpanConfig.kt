package app.core

/**
 * A clickable part of a text and what a click on it does.
 */
class ClickableSpanConfig(
    val isUnderlineText: Boolean,
    val clickListener: () -> Unit,
) : ClickAction(true) {
    /**
     * Always enabled, since it passes true to ClickAction.
     */
    override fun run() = clickListener()
}
