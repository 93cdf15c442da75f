/*
 * A blank spacer item whose height, in pixels and 0 by default, is applied to the root view's
 * layout params on each bind.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.common.epoxy.databinding.CommonEpoxyItemSpacingBinding

abstract class ItemSpacingModel : ViewBindingModel<CommonEpoxyItemSpacingBinding>(
        R.layout.common_epoxy__item_spacing) {

    var height: Int = 0

    override fun bindView(viewBinding: CommonEpoxyItemSpacingBinding) = with(viewBinding) {
        // The params are assigned back, not only edited, so the view lays itself out again.
        root.layoutParams = root.layoutParams.apply { height = this@ItemSpacingModel.height }
    }
}
