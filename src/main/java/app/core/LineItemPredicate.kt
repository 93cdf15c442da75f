package app.core

import kotlin.jvm.internal.Lambda
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel

/**
 * Tells the adapter whether an item is a [LineItemUiModel].
 */
class LineItemPredicate : Lambda<Boolean>(1), Function1<Any?, Boolean> {

    /**
     * A null item gives false.
     */
    override fun invoke(item: Any?): Boolean {
        return item is LineItemUiModel
    }
}
