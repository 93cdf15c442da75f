/*
 * Click callback running the holder's click action on its current item when clickable or selected.
 */
package app.core

import android.view.View

class ViewClickHandler2(private val holder: ClickableHolder) : UnaryCallback<View, Unit> {

    override fun invoke(view: View) {
        if (this.holder.isClickable || this.holder.isSelected) {
            this.holder.clickAction.invoke(this.holder.currentItem())
        }
    }
}
