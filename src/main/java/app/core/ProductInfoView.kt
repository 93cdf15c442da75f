package app.core

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.evsarix.evsarix.databinding.ItemProductInfoBinding

/**
 * The product page's information row (price guarantee, delivery, payment): a tap on the title shows
 * or hides its texts ([ExpandToggleListener]); [ProductInfoModel] binds [content].
 */
class ProductInfoView(context: Context) : FrameLayout(context) {

    @JvmField
    val binding: ItemProductInfoBinding = ItemProductInfoBinding.inflate(layoutInflater, this, true).apply {
        // The listener is attached once, at creation, to the title row only.
        titleLayout.root.setOnClickListener(ExpandToggleListener(this@ProductInfoView))
    }
    /**
     * Rows start folded.
     */
    var expanded = false
    /**
     * The model must set this before it is read; reading it unset throws.
     */
    lateinit var content: Content

    /** The title and icon, and the texts under the title that the row has. */
    data class Content(
        @JvmField @StringRes val headerText: Int,
        @JvmField @DrawableRes val iconRes: Int,
        @JvmField @StringRes val infoTitleRes: Int?,
        @JvmField @StringRes val subtitleRes: Int?,
        @JvmField @StringRes val contentRes: Int?,
    )
}
