/*
 * Inflates the reviews loader item binding, using the parent for layout params but without
 * attaching the view to it.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.evsarix.evsarix.databinding.ItemReviewsLoaderBinding

public object ReviewsLoaderBindingFactory : Function2<LayoutInflater, ViewGroup, ItemReviewsLoaderBinding> {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemReviewsLoaderBinding = ItemReviewsLoaderBinding.inflate(layoutInflater, root, false)
}
