/*
 * Analytics event for viewing a product. It sends id and name under view_item, and logs a Facebook
 * content view with the price as its value, along with the product type and the RUB currency.
 */
package app.core

import androidx.core.os.bundleOf

data class ProductViewEvent(
  val id: Int,
  val name: String,
  val price: Int
) : AnalyticsEvent(
  eventName = "view_item",
  facebookName = "fb_mobile_content_view"
) {

  override val params = bundleOf(
    "item_id" to id,
    "item_name" to name,
  )

  override val fbParams = bundleOf(
    "fb_content_id" to id,
    "fb_content" to name,
    "fb_content_type" to "product",
    "fb_currency" to "RUB",
  )

  @Suppress("DEPRECATION")
  override val action: (analytics: Analytics2) -> Unit = { analytics ->
    analytics.logger.logEvent(facebookName!!, price.toDouble(), fbParams)
  }
}
