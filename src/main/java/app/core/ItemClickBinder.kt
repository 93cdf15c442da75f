/*
 * Click listener that takes the clicked holder's ClickableItem, unwraps the item inside it and
 * passes that item to onClick.
 */
package app.core

import android.view.View
import kotlin.jvm.internal.Lambda

class ItemClickBinder(
  private val onClick: (Any) -> Unit,
  private val viewHolder: AdapterViewHolder<*>
) : Lambda<Unit>(1), (View) -> Unit {

  override fun invoke(view: View) {
    onClick((viewHolder.item as ClickableItem<Any>).item)
  }
}
