/*
 * A callable reference bound to a favorites fragment that opens the clicked favorite's product
 * through that fragment's view model.
 */
package app.core

import kotlin.jvm.internal.FunctionReference
import ru.evsarix.evsarix.data.model.ui.favorites.FavoriteUiModel
import ru.evsarix.evsarix.ui.profile.favorites.FavoritesFragment

/**
 * Ссылка на [FavoritesFragment.onFavoriteClick].
 */
internal class FavoriteClickHandler(fragment: FavoritesFragment) :
    FunctionReference(1, fragment, FavoritesFragment::class.java, "onFavoriteClick", "onFavoriteClick(Lru/evsarix/evsarix/data/model/ui/favorites/FavoriteUiModel;)V", 0),
    UnaryCallback<FavoriteUiModel, Unit> {
    /**
     * This does not call onFavoriteClick itself. It passes the item's itemId straight to
     * openProduct on the fragment given to the constructor.
     */
    override fun invoke(p0: FavoriteUiModel) {
        (receiver as FavoritesFragment).viewModel.openProduct(p0.itemId)
    }
}
