/*
 * Runs the payment step of a new order. It shows the order's contact data, price and delivery fee
 * from NewOrderPaymentViewModel's LiveData, then collects and validates the form and asks the view
 * model to create the order. The payment view model is built from the NewOrderViewModel shared by
 * the activity. It is given the shared ConfirmationViewModel in onCreate, which is released in
 * onDestroy. When the view model publishes a payment URL, a web view screen is started for a
 * result, and an OK result makes the view model request the order status.
 */
package ru.evsarix.evsarix.ui.new_order.payment

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import app.core.AnalyticsEvent
import app.core.BaseScreenFragment
import app.core.Cashback
import app.core.CashbackBottomSheet
import app.core.ConfirmationViewModel
import app.core.ContactData
import app.core.DeliveryFeeClickListener
import app.core.InputsValidation
import app.core.NewOrderPaymentFragmentArgs
import app.core.NewOrderPaymentViewModel
import app.core.OrderHandler
import app.core.PaymentCardCallback
import app.core.PaymentCashCallback
import app.core.SafeClickListener
import app.core.Currency
import app.core.currencySymbols
import app.core.formatAmount
import org.koin.android.ext.android.inject
import app.core.NewOrderViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.makeReadOnly
import org.koin.core.parameter.parametersOf
import app.core.setFieldText
import app.core.setVisibilityState
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.OrderPriceInfo
import ru.evsarix.evsarix.data.model.ui.order.PaymentMethod
import ru.evsarix.evsarix.databinding.FragmentNewOrderPaymentBinding
import ru.evsarix.evsarix.ui.webview.PaymentWebViewActivity

class NewOrderPaymentFragment(

) : BaseScreenFragment<NewOrderPaymentViewModel>() {

	/**
	 * Binds to the view the base fragment already inflated from the layoutId in
	 * createConfiguration, rather than inflating its own.
	 */
	internal val binding by viewBinding(FragmentNewOrderPaymentBinding::class.java, CreateMethod.BIND)

	/**
	 * Activity-scoped, so other screens of the same activity that also ask for it with a shared
	 * scope get this instance. It is created with the parameter false.
	 */
	private val newOrderViewModel by sharedViewModel<NewOrderViewModel> { parametersOf(false) }

	/**
	 * Reading this delegate also resolves newOrderViewModel, because the payment view model is
	 * constructed with it.
	 */
	private val paymentViewModel by viewModel<NewOrderPaymentViewModel> { parametersOf(newOrderViewModel) }

	private val paymentArgs by navArgs<NewOrderPaymentFragmentArgs>()

	private val orderHandler by inject<OrderHandler> { parametersOf(this) }

	private val confirmationViewModel by sharedViewModel<ConfirmationViewModel>()

	override val viewModel: NewOrderPaymentViewModel get() = paymentViewModel

	/**
	 * Sets the error text and scrolls to the given view's top. Callers pass the contact header so
	 * the whole section comes into view. The error is never cleared here.
	 */
	private fun showFieldError(layout: TextInputLayout, view: View) {
		layout.error = getString(R.string.error_empty_field)
		binding.root.smoothScrollTo(0, view.top)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only an OK result for this request code refreshes the order status. Cancelled or
		// unrelated results go to the default handling.
		if (resultCode == Activity.RESULT_OK && requestCode == WebViewRequestCode) {
			paymentViewModel.requestCurrentOrderStatus()
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Assigned in onCreate, before any view is bound or clicked, so the view model already has
		// it when an order action runs.
		paymentViewModel.confirmation = confirmationViewModel
	}

	override fun onDestroy() {
		confirmationViewModel.release()
		super.onDestroy()
	}

	override fun onBindViews() {
		paymentViewModel.orderData.observe(viewLifecycleOwner) { orderData ->

			orderData.paymentMethod?.let {
				// The order stores the method as a string. When it is null, the payment layout
				// keeps its current selection.
				val paymentMethod = PaymentMethod.fromString(it)
				binding.paymentLayout.setPaymentMethod(paymentMethod)
			}

			orderData.contactData.apply {
				// Only non-null fields are written, so a null value leaves whatever the field
				// already shows.
				firstName?.let { setFieldText(binding.editTextFirstName, it) }
				lastName?.let { setFieldText(binding.editTextLastName, it) }
				phoneNumber?.let { setFieldText(binding.editTextPhoneNumber, it) }
				email?.let { setFieldText(binding.editTextEmail, it) }
			}

			// A fee of 0 shows the "free" text. Any other value shows the formatted amount
			// followed by the ruble symbol.
			val deliveryFee = if (orderData.currentDeliveryFee == 0) {
				getString(R.string.delivery_fee_free)
			} else {
				"${formatAmount(orderData.currentDeliveryFee, false)} ${currencySymbols[Currency.RUB]}"
			}

			// The shown total includes delivery: a totalPrice of 1000 with a fee of 150 shows
			// 1150. The gold bonus percent is fixed at 20.
			val info = OrderPriceInfo(
				totalPrice = orderData.totalPrice + orderData.currentDeliveryFee,
				goldBonusPercent = 20,

				goldBonusValue = orderData.goldBonus,
				cashback = orderData.cashback,
				hasGoldStatus = orderData.goldStatusIsActive,
			)

			binding.orderPriceLayout.setOrderPriceInfo(info)
			binding.deliveryFee.textViewDeliveryFee.text = deliveryFee

			binding.editTextNotes.setText(orderData.notes)
		}

		// The checks form an else-if chain, so only the first failing field is marked. If the
		// first name and the email are both empty, only the first name gets an error.
		paymentViewModel.validationErrors.observe(viewLifecycleOwner) { data ->

			if (data.firstNameIsEmpty) {
				showFieldError(binding.inputLayoutFirstName, binding.textViewContactDataHeader)
			} else if (data.lastNameIsEmpty) {
				showFieldError(binding.inputLayoutLastName, binding.textViewContactDataHeader)
			} else if (data.phoneNumberIsEmpty) {
				showFieldError(binding.inputLayoutPhoneNumber, binding.textViewContactDataHeader)
			} else if (data.emailIsEmpty) {
				showFieldError(binding.inputLayoutEmail, binding.textViewContactDataHeader)
			} else if (data.paymentIsNotSelected) {
				binding.root.smoothScrollTo(0, binding.textViewPaymentHeader.top)

				requireView().showSnackbar(
					message = getString(R.string.order_payment_must_be_selected)
				)
			}
		}

		// The URL is passed under the key "arg:url". The screen's result comes back in
		// onActivityResult with WebViewRequestCode.
		paymentViewModel.paymentUrl.observe(viewLifecycleOwner) { url ->
			Intent(requireContext(), PaymentWebViewActivity::class.java)
				.putExtras(bundleOf("arg:url" to url))
				.also { startActivityForResult(it, WebViewRequestCode) }
		}

		paymentViewModel.createdOrder.observe(viewLifecycleOwner) { order ->
			orderHandler.onOrderCreated(order.id)
		}

		// While loading, the create button is hidden and disabled so the order cannot be submitted
		// again, and the progress bar is shown.
		paymentViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
			val isVisible = !isLoading
			binding.buttonCreateOrder.setVisibilityState(isVisible, animate = true)
			binding.buttonCreateOrder.isEnabled = isVisible

			binding.progressBar.setVisibilityWithDefaults(isLoading)
		}

		// Each event's content is taken only once, so a snackbar is not shown again when the view
		// is recreated and the LiveData replays its value.
		paymentViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
			errorMessage.getContentIfNotHandled()?.let { message ->
				requireView().showSnackbar(message)
			}
		}

		paymentViewModel.paymentFailure.observe(viewLifecycleOwner) { event ->
			event.getContentIfNotHandled()?.let {
				requireView().showSnackbar(
					message = getString(R.string.order_payment_failure)
				)
			}
		}
	}

	override fun onPrepareViews() {
		// Both payment options hand the choice to the view model together with a callback that
		// holds this fragment.
		binding.paymentLayout.setOnPaymentCardClickListener {
			paymentViewModel.selectPaymentMethod(
				method = PaymentMethod.Card,
				callback = PaymentCardCallback(fragment = this),
			)
		}

		binding.paymentLayout.setOnPaymentCashClickListener {
			paymentViewModel.selectPaymentMethod(
				method = PaymentMethod.Cash,
				callback = PaymentCashCallback(fragment = this),
			)
		}

		binding.deliveryFee.imageViewDeliveryFeeTip.setOnClickListener(
			DeliveryFeeClickListener(fragment = this)
		)

		// Items cashback excludes the gold bonus only when gold status is active. With cashback
		// 300 and gold bonus 100, active status gives 200 for items and 100 for gold. Inactive
		// status gives 300 for items, still passes 100 as goldBonusCashback, and sets
		// hasGoldStatus to false.
		binding.orderPriceLayout.setOnTipClickListener {
			val order = paymentViewModel.order

			val goldBonusIsActive = order.goldStatusIsActive
			val cashback = order.cashback
			val goldBonus = if (goldBonusIsActive) order.goldBonus else 0

			val cashbackInfo = Cashback(
				itemsCashback = cashback - goldBonus,
				goldBonusCashback = order.goldBonus,
				hasGoldStatus = goldBonusIsActive,
			)

			CashbackBottomSheet.newInstance(cashbackInfo)
				.show(childFragmentManager, null)
		}

		// Formats the number as typed, using Russian numbering rules.
		binding.editTextPhoneNumber.addTextChangedListener(
			PhoneNumberFormattingTextWatcher("RU")
		)

		binding.buttonCreateOrder.setOnClickListener(
			SafeClickListener(500L) {
				val contactData = ContactData(
					firstName = binding.editTextFirstName.text.toString(),
					lastName = binding.editTextLastName.text.toString(),
					phoneNumber = binding.editTextPhoneNumber.text.toString(),
					email = binding.editTextEmail.text.toString(),
					comment = binding.editTextNotes.text.toString(),
				)

				// Written to the order before validation, so the typed values stay on the order
				// even when validation fails.
				paymentViewModel.order.contactData = contactData

				// The loyalty card number is read only when the navigation arguments carry a
				// promotion.
				paymentArgs.loyaltyPromotion?.let { campaign ->
					val cardNumber = binding.viewLoyaltyCampaign.getNumber()

					paymentViewModel.order.apply {
						loyaltyCardPromotionId = campaign.id
						loyaltyCardNumber = cardNumber
					}
				}

				// Blank counts as empty, so a field holding only spaces fails. The payment check
				// reads the method stored on the order, not the layout's state.
				val errorsFlags = with(paymentViewModel.order) {
					InputsValidation(
						firstNameIsEmpty = contactData.firstName.isNullOrBlank(),
						lastNameIsEmpty = contactData.lastName.isNullOrBlank(),
						phoneNumberIsEmpty = contactData.phoneNumber.isNullOrBlank(),
						emailIsEmpty = contactData.email.isNullOrBlank(),
						paymentIsNotSelected = paymentMethod == null,
					)
				}

				// On failure the flags are pushed to validationErrors, which the observer in
				// onBindViews turns into field errors or a snackbar.
				if (errorsFlags.hasErrors){
					paymentViewModel.validationErrors.value = errorsFlags
				}else{
					paymentViewModel.createOrder()
				}

				// Runs on every tap while card payment is stored, whether or not validation
				// passed.
				if (paymentViewModel.order.paymentMethod == PaymentMethod.Card.toString()) {
					screenTracker.track(AnalyticsEvent.CARD_PAYMENT)
				}
			}
		)

		// The email can't be edited here; it is only filled from the order data.
		binding.editTextEmail.makeReadOnly()

		binding.apply {
			// The campaign view is shown only when a promotion was passed, and its number is read
			// on submit.
			paymentArgs.loyaltyPromotion?.let { promotion ->
				viewLoyaltyCampaign.setVisibilityWithDefaults(true)
				viewLoyaltyCampaign.setCampaign(promotion)
			}
		}
	}

	/**
	 * Tells the base fragment which layout to inflate, the screen name used for tracking, and that
	 * the toolbar is shown.
	 */
	override fun createConfiguration() = Configuration(
		layoutId = R.layout.fragment_new_order_payment,
		screenName = "new_order_payment",
		showToolbar = true,
	)
	
	companion object {
		// Request code of the payment web view screen
		private const val WebViewRequestCode = 2
	}
}
