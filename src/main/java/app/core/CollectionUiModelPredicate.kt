/*
 * A three-argument predicate that accepts an item only when it is a CollectionUiModel, ignoring
 * the list and the position.
 */
package app.core

import kotlin.jvm.internal.Lambda
import ru.evsarix.evsarix.models.home.CollectionUiModel

@Suppress("ClassName")
object CollectionUiModelPredicate : Lambda<Boolean>(3), Function3<Any?, List<*>, Int, Boolean> {
    public override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is CollectionUiModel
    }
}
