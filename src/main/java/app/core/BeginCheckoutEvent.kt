/*
 * Builds the begin_checkout analytics event. params carries only the value, while the Facebook
 * parameters carry the current date in MM-dd-yyyy format using the default locale, the item count
 * and fixed currency and content type. action logs the Facebook event name with the value as a
 * double.
 */
package app.core

import androidx.core.os.bundleOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class BeginCheckoutEvent(
    value: Int,
    numItems: Int
) : AnalyticsEvent(
    eventName = "begin_checkout",
    facebookName = "fb_mobile_initiated_checkout"
) {

    override val params = bundleOf(
        "value" to value
    )

    override val fbParams = Date().let {
        val formatter = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        bundleOf(
            "fb_content" to formatter.format(it),
            "fb_num_items" to numItems,
            "fb_payment_info_available" to 0,
            "fb_content_type" to "product_group",
            "fb_currency" to "RUB"
        )
    }

    override val action: (Analytics2) -> Unit = {
        it.logger.logEvent(facebookName!!, value.toDouble(), fbParams)
    }
}
