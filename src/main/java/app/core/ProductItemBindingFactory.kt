/*
 * Inflates the product item binding against the parent for layout parameters, without attaching
 * it, leaving attachment to the caller.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.evsarix.evsarix.databinding.ItemProductBinding

object ProductItemBindingFactory : Function2<LayoutInflater, ViewGroup, ItemProductBinding> {

	override fun invoke(p1: LayoutInflater, p2: ViewGroup): ItemProductBinding = ItemProductBinding.inflate(p1, p2, false)
}
