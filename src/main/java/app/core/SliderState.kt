package app.core

/**
 * The price panel while the seek bar moves: the full price and where the bar stands.
 */
data class SliderState(val price: Int, val progress: Int, val max: Int)
