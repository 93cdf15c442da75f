/*
 * Carries delivery fees, dates and free-delivery thresholds between Android components as a
 * Parcelable, and can be built from a NewOrderUiModel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: int, int, string, string, int, int. Adding a field
 * means changing both methods in step.
 */
package ru.evsarix.evsarix.data.model.ui.delivery

import android.os.Parcel
import android.os.Parcelable
import ru.evsarix.evsarix.models.order.NewOrderUiModel

data class DeliveryDetails(
    val deliveryFeeCourier: Int,
    val deliveryFeePickupPoint: Int,
    val deliveryCourierDate: String?,
    val deliveryPickupPointDate: String?,
    val freeDeliveryThreshold: Int,
    val freeDeliveryGoldThreshold: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryDetails> {
            override fun createFromParcel(parcel: Parcel): DeliveryDetails {
                // Reads in exactly the order writeToParcel wrote. Swapping two reads of the same
                // type would silently swap values instead of failing.
                return DeliveryDetails(
                    deliveryFeeCourier = parcel.readInt(),
                    deliveryFeePickupPoint = parcel.readInt(),
                    deliveryCourierDate = parcel.readString(),
                    deliveryPickupPointDate = parcel.readString(),
                    freeDeliveryThreshold = parcel.readInt(),
                    freeDeliveryGoldThreshold = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DeliveryDetails?> {
                return arrayOfNulls(size)
            }
        }
        fun fromNewOrderUiModel(newOrderUiModel: NewOrderUiModel): DeliveryDetails {
            // The courier date stays null only if no courier date is chosen and deliveryDays is
            // empty.
            val deliveryDate = newOrderUiModel.courierDetails.deliveryDate?.date
            return DeliveryDetails(
                deliveryFeeCourier = newOrderUiModel.courierFee,
                deliveryFeePickupPoint = newOrderUiModel.pickupFee,
                deliveryPickupPointDate = newOrderUiModel.pickupPointDeliveryDate,
                // Falls back to the first available delivery day when the courier has none selected
                deliveryCourierDate = deliveryDate
                    ?: newOrderUiModel.deliveryDays.firstOrNull()?.date,
                freeDeliveryThreshold = newOrderUiModel.freeDeliveryThreshold,
                freeDeliveryGoldThreshold = newOrderUiModel.freeDeliveryGoldThreshold
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(deliveryFeeCourier)
        dest.writeInt(deliveryFeePickupPoint)
        // writeString accepts null, so the nullable dates come back as null after the round trip.
        dest.writeString(deliveryCourierDate)
        dest.writeString(deliveryPickupPointDate)
        dest.writeInt(freeDeliveryThreshold)
        dest.writeInt(freeDeliveryGoldThreshold)
    }
}
