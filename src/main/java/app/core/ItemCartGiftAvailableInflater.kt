/*
 * Koin-style function that inflates the ItemCartGiftAvailable binding. The parent supplies layout
 * parameters only, because attachment is left to the caller.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.evsarix.evsarix.databinding.ItemCartGiftAvailableBinding

object ItemCartGiftAvailableInflater : Function2<LayoutInflater, ViewGroup, ItemCartGiftAvailableBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemCartGiftAvailableBinding =
            ItemCartGiftAvailableBinding.inflate(inflater, parent, false)
}
