/*
 * Singleton function that inflates the cart footer binding with root supplying layout params,
 * without attaching it to root.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.evsarix.evsarix.databinding.ItemCartFooterBinding

object CartFooterInflater : (LayoutInflater, ViewGroup) -> ItemCartFooterBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemCartFooterBinding =
        ItemCartFooterBinding.inflate(layoutInflater, root, false)
}
