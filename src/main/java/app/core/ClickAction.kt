package app.core

/**
 * An action behind a clickable part of a text; [enabled] says whether it answers clicks.
 */
abstract class ClickAction(val enabled: Boolean) {
    /**
     * What a click does; enabled is not checked here.
     */
    abstract fun run()
}
