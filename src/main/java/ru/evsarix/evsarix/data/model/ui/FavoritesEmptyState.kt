package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

/**
 * Favorites empty state, sharing the shopping button text with the cart state.
 */
object FavoritesEmptyState : EmptyListItem(
    titleRes = R.string.favorites_empty_title,
    description = R.string.favorites_empty_text,
    buttonText = R.string.common_button_to_shopping,
    iconRes = R.drawable.ic_empty_favorites,
)
