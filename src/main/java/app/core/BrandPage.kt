/*
 * Immutable brand details for display: name, description, logo images and the brand's collections.
 */
package app.core

import ru.evsarix.evsarix.models.home.CollectionUiModel

data class BrandInfoUiModel(
    val id: Int,
    val name: String,
    val description: String,
    val collections: List<CollectionUiModel>,
    val logoThumbUrl: String,
    val logoUrl: String,
)
