/*
 * Callbacks for clicking a collection and for selecting an item by its id.
 */
package app.core

import ru.evsarix.evsarix.models.home.CollectionUiModel

interface CollectionClickListener {

    fun onCollectionClicked(collection: CollectionUiModel)

    fun onItemSelected(id: Int)
}
