package app.core

/** Epoxy model of [ItemSpacingModel]. */
open class SpacingModel : ItemSpacingModel() {
    /**
     * Returns this, so calls can be chained.
     */
    fun setHeight(height: Int): SpacingModel = apply { this.height = height }
}
