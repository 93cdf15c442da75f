package app.core

/**
 * A home section: its products come from its collection when it has one, else from its own items.
 */
data class SectionUiModel(
    val id: Int,
    val name: String,
    val url: String?,
    val bannerUrl: String?,
    val imageUrl: String?,
    val collection: SectionCollectionUiModel?,
    val items: List<ItemUiModel>?,
    val subtitle: String = name
) : ListItem {

    /**
     * Id 7 gives "ITEM_SECTION7"; the prefix sets sections apart in a shared list.
     */
    override fun getId(): Any = "ITEM_SECTION$id"
}
