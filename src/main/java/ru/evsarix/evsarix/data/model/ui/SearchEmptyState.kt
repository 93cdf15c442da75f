package ru.evsarix.evsarix.data.model.ui

import app.core.EmptyListItem
import ru.evsarix.evsarix.R

/**
 * Takes its title as a runtime string rather than a resource, so each search can show its own
 * heading.
 */
class SearchEmptyState(title: String) : EmptyListItem(
    title = title,
    description = R.string.categories_search_empty_result_text,
    buttonText = R.string.categories_search_empty_result_button,
    iconRes = R.drawable.ic_empty_search,
)
