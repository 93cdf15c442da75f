package app.core

/**
 * One-off events of the section screen.
 */
sealed class SectionEvent {
    /**
     * The text may be empty when an error carries no message.
     */
    data class Message(val text: String) : SectionEvent()
    data class Share(val section: SectionUiModel) : SectionEvent()
}
