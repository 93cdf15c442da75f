/*
 * Binds a view holder by giving it a BindingAction that pairs the holder with callbacks wrapping
 * the index-and-force callback passed in at construction.
 */
package app.core

import kotlin.jvm.internal.Lambda

@Suppress("SuspiciousIndentation")
class ViewBindingDelegate(
    val callback: (
            index: Int,
            force: Boolean
    )  -> Unit
) : Lambda<Unit>(1), Function1<BindingViewHolder<*, *>, Unit> {

    override fun invoke(holder: BindingViewHolder<*, *>) {
        holder.bind(
            BindingAction(
            holder,
            ViewHolderCallbacks(this.callback)
        ))
    }
}
