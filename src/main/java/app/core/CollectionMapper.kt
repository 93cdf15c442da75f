/*
 * Copies a network collection into its UI model field by field, converting each item with toItemUi
 * and keeping the order.
 */
package app.core

import ru.evsarix.evsarix.models.home.CollectionUiModel
import ru.evsarix.evsarix.network.evsarix.model.Collection

object CollectionMapper {
    fun map(collection: Collection): CollectionUiModel = CollectionUiModel(
        id = collection.id,
        description = collection.description,
        name = collection.name,
        items = collection.items.map { it.toItemUi() },
        url = collection.url,
        brand = collection.brand
    )
}
