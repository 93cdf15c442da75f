/*
 * Builds list rows for one view type from supplied functions: on decides which items it serves,
 * layoutInflater makes the row view, and initializerBlock configures each new holder, where it can
 * set the holder's onBind and onRecycled callbacks.
 */
package app.core

import android.view.View
import android.view.ViewGroup

class AdapterDelegate2<I : T, T>(
  val viewType: Int,
  private val on: (item: T, items: List<T>, position: Int) -> Boolean,
  private val initializerBlock: AdapterViewHolder<I>.() -> Unit,
  private val layoutInflater: (parent: ViewGroup, viewType: Int) -> View
) : BaseAdapterDelegate() {
  override fun onCreateViewHolder(parent: ViewGroup): AdapterViewHolder<I> =
    AdapterViewHolder<I>(layoutInflater(parent, viewType)).apply(initializerBlock)

  override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
    on(item as T, items as List<T>, position)

  override fun onBindViewHolder(item: T, holder: AdapterViewHolder<I>, payloads: List<Any?>) {
    // The item is stored before onBind runs, so the callback sees the item being bound now and not
    // the one bound before.
    holder.boundItem = item as Any
    holder.onBind?.invoke(payloads)
  }

  override fun onViewRecycled(holder: AdapterViewHolder<I>) {
    holder.onRecycled?.invoke()
  }

  override fun onViewDetachedFromWindow(holder: AdapterViewHolder<I>) {}

  override fun onViewAttachedToWindow(holder: AdapterViewHolder<I>) {}

  override fun onFailedToRecycleView(holder: AdapterViewHolder<I>): Boolean = false
}
