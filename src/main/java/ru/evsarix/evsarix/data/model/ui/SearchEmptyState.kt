/*
 * Empty search-result placeholder; unlike the others, its title is a string passed in at runtime,
 * not a resource.
 */
package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

class SearchEmptyState(title: String) : EmptyListItem(
    title = title,
    textResId = R.string.categories_search_empty_result_text,
    buttonTextResId = R.string.categories_search_empty_result_button,
    imageResId = R.drawable.ic_empty_search,
)
