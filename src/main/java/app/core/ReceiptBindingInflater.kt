/*
 * Inflates a receipt row's binding, using the parent only for layout params and leaving attachment
 * to the list.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.evsarix.evsarix.databinding.ItemReceiptBinding

object ReceiptBindingInflater : (LayoutInflater, ViewGroup) -> ItemReceiptBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemReceiptBinding =
        ItemReceiptBinding.inflate(layoutInflater, root, false)
}
