package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel

/**
 * Cart lines in the order they were added (by id), gold gifts after the bought items.
 */
class LineItemComparator : Comparator<LineItemUiModel> {
    /**
     * false sorts before true, so bought items come before gifts, and ties are ordered by id.
     */
    override fun compare(first: LineItemUiModel, second: LineItemUiModel): Int =
        compareValuesBy(first, second, { it.isGift }, { it.id })
}
