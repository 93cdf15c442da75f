/*
 * Inflates the reviews header binding with the given parent but does not attach it. The parent
 * only supplies layout parameters, and adding the view is left to the caller.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import ru.evsarix.evsarix.databinding.ItemReviewsHeaderBinding

internal object ReviewsHeaderInflater : Lambda<ItemReviewsHeaderBinding>(2), (LayoutInflater, ViewGroup) -> ItemReviewsHeaderBinding {
    override operator fun invoke(inflater: LayoutInflater, root: ViewGroup): ItemReviewsHeaderBinding {
        return ItemReviewsHeaderBinding.inflate(inflater, root, false)
    }
}
