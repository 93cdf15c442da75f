/*
 * Binds an order pickup point to its list item view. The address is always shown; work time,
 * delivery dates and phone rows appear only when their values are present and are hidden
 * otherwise. point is lateinit and must be set before bindView runs.
 */
package app.core

import android.content.Intent
import android.net.Uri
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.OrderPickupDeliveryUiModel
import ru.evsarix.evsarix.databinding.ItemOrderPickupPointBinding

public abstract class PickupPointItem : ViewBindingModel<ItemOrderPickupPointBinding>(R.layout.item_order_pickup_point) {
  public lateinit var point: OrderPickupDeliveryUiModel

  public override fun bindView(viewBinding: ItemOrderPickupPointBinding) {
    val vb : ItemOrderPickupPointBinding = viewBinding
    vb.locationView.text = point.address
    val workTime : String? = point.workTime
    if (workTime == null) {
      // Each row sets its visibility in both branches, so a reused view never keeps a row from an
      // earlier point.
      vb.workTimeView.setVisibilityWithDefaults(false)
    } else {
      vb.workTimeView.text = workTime
      vb.workTimeView.setVisibilityWithDefaults(true)
    }
    val dateInterval : String? = point.dateInterval
    if (dateInterval != null) {
      // The raw interval is formatted with the view's context before it is displayed.
      vb.deliveryView.text = formatDeliveryDate(vb.root.context, dateInterval)
      vb.deliveryView.setVisibilityWithDefaults(true)
    } else {
      vb.deliveryView.setVisibilityWithDefaults(false)
    }
    val phone : String? = point.phone
    // A blank phone such as " " is hidden, the same as null.
    if (phone != null && !phone.isBlank()) {
      vb.phoneView.text = point.phone
      vb.phoneView.setVisibilityWithDefaults(true)
      // The lambda builds a tel: URI from its argument for ACTION_DIAL, which opens the dialer
      // rather than placing the call.
      vb.phoneView.setOnClickListener(PhoneClickListener({ vb.root.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }, phone))
    } else {
      vb.phoneView.setVisibilityWithDefaults(false)
    }
  }
}
