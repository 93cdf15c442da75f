package app.core

import androidx.viewbinding.ViewBinding
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder

/** The name the product page's variant picker gives [ViewBindingModel]. */
typealias BaseEpoxyModel<T> = ViewBindingModel<T>

/**
 * Epoxy model whose view is accessed through a view binding of type [T].
 *
 * When [useLegacyBind] is `true`, every update rebinds the whole view with [bindView];
 * otherwise updates go to [bindWithPrevious].
 */
@Suppress("UNCHECKED_CAST")
abstract class ViewBindingModel<T : ViewBinding>(
    val layoutRes: Int,
    val useLegacyBind: Boolean = true
) : EpoxyModelWithHolder<ProductTitleHolder>() {

    /**
     * The cast is unchecked; the holder's binding must match T.
     */
    override fun bind(holder: ProductTitleHolder) {
        bindView(holder.viewBinding as T)
    }

    /**
     * With useLegacyBind true, incremental updates fall back to a full bindView.
     */
    override fun bind(holder: ProductTitleHolder, previouslyBoundModel: EpoxyModel<*>) {
        if (useLegacyBind) {
            bind(holder)
        } else {
            // Subclasses that don't override bindWithPrevious get no update at all in this mode.
            bindWithPrevious(holder.viewBinding as T, previouslyBoundModel)
        }
    }

    override fun getDefaultLayout(): Int = layoutRes

    /**
     * Passes the model class so the holder can create its binding.
     */
    override fun createNewHolder(parent: ViewParent): ProductTitleHolder = ProductTitleHolder(javaClass)

    /** Binds the whole view. */
    abstract fun bindView(viewBinding: T)

    /**
     * Applies an update when [useLegacyBind] is `false`; does nothing by default.
     */
    open fun bindWithPrevious(
        viewBinding: T,
        previouslyBoundModel: EpoxyModel<*>
    ) = Unit
}
