/*
 * Holds a section's id and name together with its list of item UI models.
 */
package app.core

data class SectionCollectionUiModel(
    val id: Int,
    val name: String,
    val items: List<ItemUiModel>
)
