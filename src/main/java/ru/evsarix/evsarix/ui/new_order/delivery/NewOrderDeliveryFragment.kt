package ru.evsarix.evsarix.ui.new_order.delivery

import android.app.Activity
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.ApartmentNumberAdapter
import app.core.AutocompleteAdapter
import app.core.BaseScreenFragment
import app.core.DeliveryDayUiModel
import app.core.NewOrderDeliveryFragmentArgs
import app.core.NewOrderDeliveryToPaymentDirections
import app.core.NewOrderDeliveryViewModel
import app.core.NewOrderViewModel
import app.core.ScrollToDeliveryRunnable
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryMethodEnum
import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel
import ru.evsarix.evsarix.databinding.FragmentNewOrderDeliveryBinding
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

/**
 * Checkout step 1: the locality, then courier address and day/time or a pickup point.
 * Continue leads to the payment step once the chosen method has what it needs.
 */
class NewOrderDeliveryFragment : BaseScreenFragment<NewOrderDeliveryViewModel>() {

    private val args by navArgs<NewOrderDeliveryFragmentArgs>()
    private val newOrderViewModel by sharedViewModel<NewOrderViewModel> { parametersOf(true) }
    override val viewModel: NewOrderDeliveryViewModel by viewModel()
    private val binding by viewBinding(FragmentNewOrderDeliveryBinding::class.java, CreateMethod.BIND)

    private val pickupPointLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
            val point = PickupPointsActivity.getPickupPoint(data) ?: return@registerForActivityResult
            viewModel.order.pickupPoint = point
            binding.deliveryLayout.binding.layoutDetailsPickupPoint.pickupPointLayout
                .bindPickupPoint(point, null)
        }

    override fun onPrepareViews() {
        viewModel.newOrderViewModel = newOrderViewModel
        newOrderViewModel.order.apply {
            totalPrice = args.cart.totalPrice
            appliedDiscount = args.cart.appliedDiscount
        }
        val context = requireContext()
        binding.editTextLocality.apply {
            setProgressBar(binding.progressBarLocality)
            setAdapter(AutocompleteAdapter(context, viewModel::findPlacesByCode))
            onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                val place = parent.getItemAtPosition(position) as PlaceUiModel
                binding.inputLayoutLocality.error = null
                viewModel.selectLocality(place)
            }
        }
        binding.deliveryLayout.apply {
            viewFocusedCallback = { view, offset ->
                this@NewOrderDeliveryFragment.binding.scrollView.post(ScrollToDeliveryRunnable(offset, this@NewOrderDeliveryFragment, view))
            }
            setStreetsAdapter(AutocompleteAdapter(context, viewModel::findPlacesByAddress))
            this.binding.layoutDetailsCourier.editTextStreet.onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, _ ->
                    val place = parent.getItemAtPosition(position) as PlaceUiModel
                    viewModel.order.streetFiasId = place.fiasId
                    viewModel.getCourierDetails().streetName = place.street ?: place.displayedValue
                    place.postalCode?.let { viewModel.getCourierDetails().postalCode = it }
                    this.binding.layoutDetailsCourier.editTextStreet.error = null
                    setStreetName(place.displayedValue)
                }
            setHouseNumbersAdapter(AutocompleteAdapter(context, viewModel::findPlaces))
            this.binding.layoutDetailsCourier.editTextHouseNumber.onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, _ ->
                    val place = parent.getItemAtPosition(position) as PlaceUiModel
                    viewModel.getCourierDetails().houseNumber = place.houseNumber ?: place.displayedValue
                    place.postalCode?.let { viewModel.getCourierDetails().postalCode = it }
                    this.binding.layoutDetailsCourier.editTextHouseNumber.error = null
                    setHouseNumber(place.houseNumber ?: place.displayedValue)
                }
            setOnStreetClear {
                viewModel.order.streetFiasId = null
                viewModel.getCourierDetails().streetName = null
            }
            setOnHouseNumberClear { viewModel.getCourierDetails().houseNumber = null }
            setOnApartmentNumberChangeListener(ApartmentNumberAdapter(viewModel))
            setOnPostalCodeChangeListener { viewModel.getCourierDetails().postalCode = it }
            setOnDeliveryCourierClickListener { selectDeliveryMethod(DeliveryMethodEnum.Courier) }
            setOnDeliveryPickupPointClickListener { selectDeliveryMethod(DeliveryMethodEnum.PickupPoint) }
            setOnSelectPickupPointClickListener {
                pickupPointLauncher.launch(
                    PickupPointsActivity.newIntent(
                        context,
                        viewModel.order.pickupPoint?.uuid,
                        viewModel.order.localityCoordinates ?: viewModel.pickupPointsRepository.items.firstOrNull()?.latLng
                    )
                )
            }
            setOnDeliveryDateClickListener {
                chooseDay(viewModel.order.deliveryDays) { day ->
                    viewModel.selectDeliveryDate(day)
                    setDeliveryDate(day.date)
                    viewModel.getCourierDetails().deliveryInterval?.let { setDeliveryInterval(it.date) }
                }
            }
            setOnDeliveryIntervalClickListener {
                chooseDay(viewModel.order.deliveryIntervals) { interval ->
                    viewModel.selectDeliveryInterval(interval)
                    setDeliveryInterval(interval.date)
                }
            }
        }
        binding.buttonContinue.setOnClickListener { onContinueClick() }
    }

    override fun onBindViews() {
        viewModel.hasLocality.observe(viewLifecycleOwner) { hasLocality ->
            binding.textViewDeliveryMethodsTitle.setVisibilityWithDefaults(hasLocality)
        }
        viewModel.orderState.observe(viewLifecycleOwner) { order ->
            order.locality?.let { binding.editTextLocality.setTextAndDismissDropDown(it) }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.progressBarDelivery.setVisibilityWithDefaults(state.isLoading)
            binding.groupSearchingForDelivery.setVisibilityWithDefaults(state.isLoading)
            binding.groupDeliveryUnavailable.setVisibilityWithDefaults(!state.isLoading && state.content.isEmpty())
            binding.groupDeliveryMethods.setVisibilityWithDefaults(!state.isLoading && state.content.isNotEmpty())
            if (!state.isLoading && state.content.isNotEmpty()) {
                val method = viewModel.order.deliveryMethod?.let(DeliveryMethodEnum::fromString)
                    ?.takeIf { it in state.content }
                    ?: state.content.first()
                selectDeliveryMethod(method)
            }
        }
        viewModel.deliveryFeeState.observe(viewLifecycleOwner) { fee ->
            fee ?: return@observe
            binding.deliveryLayout.freeDeliveryThreshold = fee.freeDeliveryThreshold
            binding.deliveryLayout.deliveryFee = fee.deliveryFee
        }
        viewModel.courierDetailsState.observe(viewLifecycleOwner) { details ->
            binding.deliveryLayout.setAddress(details)
        }
        viewModel.deliveryError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { requireView().showSnackbar(getString(R.string.order_delivery_error)) }
        }
    }

    override fun createConfiguration(): BaseScreenFragment.Configuration {
        return BaseScreenFragment.Configuration(
            R.layout.fragment_new_order_delivery,
            "new_order_delivery",
            showToolbar = true
        )
    }

    private fun selectDeliveryMethod(method: DeliveryMethodEnum) {
        viewModel.selectDeliveryMethod(method)
        binding.deliveryLayout.setDeliveryMethod(method)
        binding.deliveryLayout.deliveryFee = viewModel.order.currentDeliveryFee
        if (method is DeliveryMethodEnum.Courier) {
            binding.deliveryLayout.setAddress(viewModel.getCourierDetails())
        }
    }

    private fun chooseDay(days: List<DeliveryDayUiModel>, onChosen: (DeliveryDayUiModel) -> Unit) {
        if (days.isEmpty()) return
        AlertDialog.Builder(requireContext())
            .setItems(days.map { it.date }.toTypedArray()) { _, which -> onChosen(days[which]) }
            .show()
    }

    /**
     * A courier order needs the street and the house number; a pickup order needs its point.
     */
    private fun onContinueClick() {
        val order = viewModel.order
        val courier = binding.deliveryLayout.binding.layoutDetailsCourier
        val method = order.deliveryMethod?.let(DeliveryMethodEnum::fromString)
        when {
            order.locality == null ->
                binding.inputLayoutLocality.error = getString(R.string.error_empty_field)
            method == null ->
                requireView().showSnackbar(getString(R.string.order_delivery_method_must_be_selected))
            method is DeliveryMethodEnum.Courier && order.courierDetails.streetName.isNullOrBlank() -> {
                courier.editTextStreet.error = getString(R.string.error_empty_field)
                scrollToDelivery(courier.editTextStreet)
            }
            method is DeliveryMethodEnum.Courier && order.courierDetails.houseNumber.isNullOrBlank() -> {
                courier.editTextHouseNumber.error = getString(R.string.error_empty_field)
                scrollToDelivery(courier.editTextHouseNumber)
            }
            method is DeliveryMethodEnum.PickupPoint && order.pickupPoint == null ->
                requireView().showSnackbar(getString(R.string.order_pickup_point_must_be_selected))
            else -> {
                order.currentDeliveryFee = viewModel.calculateDeliveryFee()
                findNavController().navigate(NewOrderDeliveryToPaymentDirections(args.loyaltyPromotion))
            }
        }
    }

    private fun scrollToDelivery(view: android.view.View) {
        binding.scrollView.post(ScrollToDeliveryRunnable(0, this, view))
    }
}
