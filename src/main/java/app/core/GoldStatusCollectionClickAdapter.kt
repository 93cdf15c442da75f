/*
 * Adapts a collection click on the gold status screen into a call to the fragment view model's
 * onCollectionSelected, reading the fragment's viewModel at each click.
 */
package app.core

import ru.evsarix.evsarix.models.home.CollectionUiModel
import ru.evsarix.evsarix.ui.profile.gold.GoldStatusFragment

class GoldStatusCollectionClickAdapter(private val fragment: GoldStatusFragment) : Function1<CollectionUiModel, Unit> {
    override fun invoke(it: CollectionUiModel) {
        fragment.viewModel.onCollectionSelected(it)
    }
}
