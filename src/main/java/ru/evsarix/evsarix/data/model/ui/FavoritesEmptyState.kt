/*
 * Fixed empty-favorites placeholder with title, text, shopping button label and image, all given
 * as resource ids.
 */
package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

object FavoritesEmptyState : EmptyListItem(
    titleResId = R.string.favorites_empty_title,
    textResId = R.string.favorites_empty_text,
    buttonTextResId = R.string.common_button_to_shopping,
    imageResId = R.drawable.ic_empty_favorites,
)
