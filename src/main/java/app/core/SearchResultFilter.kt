/*
 * Accepts only SearchResultUiModel items; the list and position arguments are ignored.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.categories.SearchResultUiModel

val SearchResultFilter: Function3<Any?, List<Any>, Int, Boolean> = { item, _, _ ->
    item is SearchResultUiModel
}
