package app.core

/**
 * Holds a mask state together with its optional mask and placeholder characters and a masked flag.
 */
class PinMaskState(
    val state: MaskState,
    val maskChar: Char?,
    val masked: Boolean,
    val placeholderChar: Char?
)
