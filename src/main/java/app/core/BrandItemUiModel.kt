package app.core

/**
 * A brand logo in a brands grid; a tap passes the brand id ([item]) on.
 */
data class BrandItemUiModel(
    override val item: Int,
    val imageUrl: String,
    val isInactive: Boolean = false
) : ListItem, ClickableItem<Int> {

    /**
     * For brand 42 the id is "ITEM_BRAND42", the same string BrandUiModel gives.
     */
    override fun getId(): Any = "ITEM_BRAND$item"
}
