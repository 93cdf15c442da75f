package app.core

/**
 * A brand in the home brands grid.
 */
data class BrandUiModel(
    val id: Int,
    val name: String,
    val logoUrl: String
) : ListItem {

    /**
     * Same prefix as BrandItemUiModel, so brand 7 gives "ITEM_BRAND7" in both models.
     */
    override fun getId(): Any = "ITEM_BRAND$id"
}
