/*
 * Adapter delegate for view-binding rows. on decides which items it takes. onCreateViewHolder
 * makes the binding with the supplied inflater and parent, wraps it in BindingViewHolder and runs
 * initializerBlock. onBindViewHolder stores the item on the holder and hands payloads to
 * payloadsBinder.
 */
package app.core

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ViewBindingDelegate2<I : T, T, V : ViewBinding>(
    private val binding: (LayoutInflater, ViewGroup?) -> V,
    private val on: (T, List<T>, Int) -> Boolean,
    private val initializerBlock: BindingViewHolder<out I, V>.() -> Unit,
    private val layoutInflater: (ViewGroup) -> LayoutInflater
) : BaseAdapterDelegate() {

    override fun isForViewType(item: T, items: List<T>, position: Int): Boolean {
        return on.invoke(item, items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // initializerBlock runs once per created holder, before any bind, so listeners set there
        // see each item assigned later.
        return BindingViewHolder<I, V>(binding(layoutInflater(parent), parent)).apply {
            initializerBlock.invoke(this)
        }
    }

    // The holder callbacks below only require a binding view holder and do nothing else.
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        holder as BindingViewHolder<*, *>
        return false
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder<*, *>
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder<*, *>
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder<*, *>
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(item: I, viewHolder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        (viewHolder as BindingViewHolder<I, V>).run {
            // The item is assigned before payloadsBinder runs, so the binder reads the new item. A
            // null payloadsBinder skips payload handling.
            this.item = item as Any
            payloadsBinder?.invoke(payloads)
        }
    }
}
