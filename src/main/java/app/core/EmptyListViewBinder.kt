/*
 * Inflates the empty-list item binding with the parent used for layout params but not attached, so
 * the caller attaches it.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.evsarix.evsarix.databinding.ItemEmptyListBinding

object EmptyListViewBinder : (LayoutInflater, ViewGroup) -> ItemEmptyListBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemEmptyListBinding {
        return ItemEmptyListBinding.inflate(layoutInflater, root, false)
    }

}
