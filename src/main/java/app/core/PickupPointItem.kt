package app.core

import androidx.viewbinding.ViewBinding
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.OrderPickupDeliveryUiModel
import ru.evsarix.evsarix.databinding.ItemOrderPickupPointBinding

public abstract class PickupPointItem : BaseEpoxyModel(R.layout.item_order_pickup_point) {
  public lateinit var point: OrderPickupDeliveryUiModel

  public override fun bind(viewBinding: ViewBinding) {
    val vb : ItemOrderPickupPointBinding = viewBinding as ItemOrderPickupPointBinding
    // Each optional field hides its view when absent; recycled views keep that hidden state unless
    // reset.
    vb.locationView.setText(point.address)
    val workTime : String? = point.workTime
    if (workTime == null) {
      vb.textViewWorkTime.setVisibilityWithDefaults(false)
    } else {
      vb.textViewWorkTime.setText(workTime)
    }
    val dateInterval : String? = point.dateInterval
    if (dateInterval != null) {
      vb.textViewDelivery.setText(StringFormatter.formatDateInterval(getRootContext(vb), dateInterval))
    } else {
      vb.textViewDelivery.setVisibilityWithDefaults(false)
    }
    val phone : String? = point.phone
    // Blank phones are hidden too, so no click handler dials an empty number.
    if (phone != null && !phone.isBlank()) {
      vb.textViewPhone.setText(point.phone)
      vb.textViewPhone.setOnClickListener(PhoneClickListener(vb.textViewPhone, phone))
    } else {
      vb.textViewPhone.setVisibilityWithDefaults(false)
    }
  }
}
