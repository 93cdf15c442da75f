/*
 * A delivery form that switches between a courier address panel and a pickup point panel, and
 * shows a fee line for the chosen method. The owner pushes state in through setters (address,
 * method, fee, threshold, date, interval) and registers callbacks for clicks and text edits. The
 * view itself only toggles visibility, selection and focus. The chosen method is kept in
 * deliveryMethod. The fee block is redrawn whenever the method, deliveryFee or
 * freeDeliveryThreshold changes, but only after a non-null method has been set. Picking a street
 * or house number moves focus on to the next address field.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.core.AutocompleteAdapter
import app.core.CourierDetails
import app.core.Currency
import app.core.currencySymbols
import app.core.formatAmount
import app.core.getColor
import app.core.layoutInflater
import app.core.makeReadOnly
import app.core.setVisible
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryMethodEnum
import ru.evsarix.evsarix.databinding.LayoutDeliveryBinding

class DeliveryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, DEFAULT_INT) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * LinearLayout.
     */
    val binding = LayoutDeliveryBinding.inflate(layoutInflater, this, true)

    private var pickupPointPhoneCallListener: ((CharSequence?) -> Unit)? = null
    /**
     * Receives the address field that gained focus and the top of the courier panel's root view.
     * Only the street, house number and apartment fields report to it.
     */
    var viewFocusedCallback: ((View, Int) -> Unit)? = null

    /**
     * Null until setDeliveryMethod gets a method. While it is null, fee and threshold changes are
     * stored but not shown.
     */
    private var deliveryMethod: DeliveryMethodEnum? = null

    init {
        binding.layoutDetailsCourier.apply {
            // The street and house number fields each get their own progress bar.
            progressBarStreet.let { progressBar ->
                editTextStreet.setProgressBar(progressBar)
            }
            progressBarHouseNumber.let { progressBar ->
                editTextHouseNumber.setProgressBar(progressBar)
            }

            // The date and interval fields cannot be typed into. Their values arrive through
            // setDeliveryDate and setDeliveryInterval, and taps go to the click listeners
            // registered below.
            editTextDeliveryDate.makeReadOnly()
            editTextDeliveryInterval.makeReadOnly()

            editTextStreet.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) viewFocusedCallback?.invoke(v, root.top)
            }

            editTextHouseNumber.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) viewFocusedCallback?.invoke(v, root.top)
            }

            editTextApartmentNumber.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) viewFocusedCallback?.invoke(v, root.top)
            }
        }
    }

    /**
     * A null address clears all six fields, because each setText then receives null.
     */
    fun setAddress(address: CourierDetails?) {
        binding.layoutDetailsCourier.apply {
            editTextStreet.setText(address?.streetName)
            editTextHouseNumber.setText(address?.houseNumber)
            editTextApartmentNumber.setText(address?.apartmentNumber)
            editTextPostalCode.setText(address?.postalCode)
            editTextDeliveryDate.setText(address?.deliveryDate?.date)
            editTextDeliveryInterval.setText(address?.deliveryInterval?.date)
        }
    }

    /**
     * Zero shows the delivery_fee_free string instead of an amount.
     */
    var deliveryFee: Int = 0
        set(value) {
            field = value
            deliveryMethod?.also(::updateDeliveryFee)
        }

    /**
     * Unlike the fee, zero is not special-cased here: it is still formatted as an amount.
     */
    var freeDeliveryThreshold: Int = 0
        set(value) {
            field = value
            deliveryMethod?.also(::updateDeliveryFee)
        }

    /**
     * Makes the details block visible and writes two lines: the method title followed by the fee,
     * and the free-delivery threshold. For example, deliveryFee 0 gives the title plus the free
     * string, while 300 gives the title plus formatAmount(300, false) and the rouble symbol.
     */
    private fun updateDeliveryFee(method: DeliveryMethodEnum) {
        binding.deliveryDetailsLayout.apply {
            setVisible(true)

            setDeliveryFee(
                fee = if (deliveryFee == 0) {
                    context.getString(R.string.delivery_fee_free)
                } else {
                    "${formatAmount(deliveryFee, false)} ${currencySymbols[Currency.RUB]}"
                },
                text = when (method) {
                    is DeliveryMethodEnum.Courier -> context.getString(R.string.delivery_fee_courier)
                    is DeliveryMethodEnum.PickupPoint -> context.getString(R.string.delivery_fee_pickup_point)
                    is DeliveryMethodEnum.Post -> context.getString(R.string.delivery_fee_post)
                }
            )

            setFreeDeliveryThreshold("${formatAmount(freeDeliveryThreshold, false)} ${currencySymbols[Currency.RUB]}")
        }
    }

    /**
     * Null hides both panels and deselects both buttons, but leaves the fee block as it was, since
     * only updateDeliveryFee touches it. Post hides both panels yet still shows the fee with the
     * post title.
     */
    fun setDeliveryMethod(deliveryMethod: DeliveryMethodEnum?) {
        this.deliveryMethod = deliveryMethod

        val isCourierSelected = deliveryMethod is DeliveryMethodEnum.Courier
        binding.layoutDetailsCourier.root.setVisible(isCourierSelected)
        binding.buttonCourier.setMethodSelected(isCourierSelected)

        val isPickupPointSelected = deliveryMethod is DeliveryMethodEnum.PickupPoint
        binding.layoutDetailsPickupPoint.root.setVisible(isPickupPointSelected)
        binding.buttonPickupPoint.setMethodSelected(isPickupPointSelected)

        deliveryMethod?.also(::updateDeliveryFee)
    }

    fun setDeliveryDate(deliveryDate: String) {
        binding.layoutDetailsCourier.editTextDeliveryDate.setText(deliveryDate)
    }

    fun setDeliveryInterval(deliveryInterval: String) {
        binding.layoutDetailsCourier.editTextDeliveryInterval.setText(deliveryInterval)
    }

    fun setHouseNumber(houseNumber: String) {
        binding.layoutDetailsCourier.editTextHouseNumber.apply {
            // Filling the house number closes its suggestion list and moves focus to the apartment
            // field.
            setTextAndDismissDropDown(houseNumber)
            binding.layoutDetailsCourier.editTextApartmentNumber.requestFocus()
        }
    }

    fun setHouseNumbersAdapter(adapter: AutocompleteAdapter) {
        binding.layoutDetailsCourier.editTextHouseNumber.setAdapter(adapter)
    }

    /**
     * Each call adds another watcher rather than replacing one, so calling it twice runs both
     * callbacks on every edit. The same holds for the clear and postal code listeners.
     */
    fun setOnApartmentNumberChangeListener(onStreetChanged: (String?) -> Unit) {
        binding.layoutDetailsCourier.editTextApartmentNumber.addTextChangedListener(
            ApartmentNumberWatcher(onStreetChanged)
        )
    }

    fun setOnDeliveryCourierClickListener(onClick: () -> Unit) {
        binding.buttonCourier.setOnClickListener {
            // Tapping the method that is already selected is ignored, so the callback fires only
            // on an actual switch.
            if (deliveryMethod !is DeliveryMethodEnum.Courier) onClick()
        }
    }

    fun setOnDeliveryDateClickListener(onClick: () -> Unit) {
        binding.layoutDetailsCourier.editTextDeliveryDate.setOnClickListener {
            onClick()
        }
    }

    fun setOnDeliveryIntervalClickListener(onClick: () -> Unit) {
        binding.layoutDetailsCourier.editTextDeliveryInterval.setOnClickListener {
            onClick()
        }
    }

    fun setOnDeliveryPickupPointClickListener(onClick: () -> Unit) {
        binding.buttonPickupPoint.setOnClickListener {
            // Same guard as the courier button: re-tapping the selected pickup point method does
            // nothing.
            if (deliveryMethod !is DeliveryMethodEnum.PickupPoint) onClick()
        }
    }

    fun setOnHouseNumberClear(onClear: () -> Unit) {
        binding.layoutDetailsCourier.editTextHouseNumber.addTextChangedListener(
            HouseNumberClearWatcher(onClear)
        )
    }

    fun setOnPickupPointPhoneCallClickListener(onClick: (CharSequence?) -> Unit) {
        pickupPointPhoneCallListener = onClick
    }

    fun setOnPostalCodeChangeListener(onPostalCodeChange: (String?) -> Unit) {
        binding.layoutDetailsCourier.editTextPostalCode.addTextChangedListener(
            PostalCodeWatcher(onPostalCodeChange)
        )
    }

    fun setOnSelectPickupPointClickListener(onClick: () -> Unit) {
        binding.layoutDetailsPickupPoint.buttonSelectPickupPoint.setOnClickListener {
            onClick()
        }
    }

    fun setOnStreetClear(onClear: () -> Unit) {
        binding.layoutDetailsCourier.editTextStreet.addTextChangedListener(StreetClearWatcher(onClear))
    }

    fun setStreetName(streetName: String) {
        binding.layoutDetailsCourier.editTextStreet.apply {
            setTextAndDismissDropDown(streetName)
            // After a street is chosen, focus moves to the house number field.
            binding.layoutDetailsCourier.editTextHouseNumber.requestFocus()
        }
    }

    fun setStreetsAdapter(adapter: AutocompleteAdapter) {
        binding.layoutDetailsCourier.editTextStreet.setAdapter(adapter)
    }

    // The fee value is shown bold and dark after the title
    private fun DeliveryDetailsLayout.setDeliveryFee(fee: String, text: String) {
        // Both spans cover the whole fee string. With EXCLUSIVE_EXCLUSIVE, text added at either
        // end does not inherit them.
        val feeColor = getColor(context, R.color.gray_900)
        val spannableDeliveryFee = SpannableString(fee).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, fee.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(feeColor), 0, fee.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // TextUtils.concat keeps the spans, so only the fee part is bold and gray_900. The title
        // and the single space between keep the view's own style.
        binding.textViewDeliveryFee.text = SpannableString.valueOf(
            TextUtils.concat(SpannableString(text), " ", spannableDeliveryFee)
        )
    }

    private fun DeliveryDetailsLayout.setFreeDeliveryThreshold(amount: String) {
        // The formatted amount is substituted into the delivery_free_threshold format string.
        binding.textViewFreeDeliveryThreshold.text = context.getString(
            R.string.delivery_free_threshold,
            amount
        )
    }

    private companion object {

        /**
         * Passed as defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_INT = 0
    }
}
