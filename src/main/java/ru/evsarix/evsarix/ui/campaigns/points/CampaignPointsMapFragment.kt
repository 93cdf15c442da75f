/*
 * Shows a campaign's points on a map, with a bottom sheet for the selected point. The view model,
 * built with the campaign id from the navigation arguments, drives the screen through LiveData.
 * Loading changes switch the my-location layer and button, navigation events move the camera to a
 * location, and selected-point events open or close the sheet. The map arrives asynchronously in
 * onPrepareViews and is kept as presenter; until then, observer calls made through presenter do
 * nothing. The down arrow, collapsing the sheet and the back press each call clearSelectedPoint.
 */
package ru.evsarix.evsarix.ui.campaigns.points

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.core.BaseScreenFragment
import app.core.CampaignPointsPresenter
import app.core.CampaignPromoViewModel
import app.core.CampaignPointsObserver
import app.core.DEFAULT_LAT_LNG
import app.core.CameraUpdate2 as MapCameraUpdate
import app.core.MapFragment
import app.core.MapItem
import app.core.MapLifecycleCallbacks
import app.core.MapViewModel
import androidx.navigation.fragment.findNavController
import app.core.SafeClickListener
import app.core.collapseBottomSheet
import app.core.expandBottomSheet
import app.core.setMarginsWithDefaults
import app.core.setVisibilityState
import app.core.showSnackbar
import app.core.visibleFrameTop
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentCampaignPointsMapBinding
import ru.evsarix.evsarix.library.map.EvsarixMapView

class CampaignPointsMapFragment : BaseScreenFragment<CampaignPromoViewModel>(), BottomSheetBehaviorProvider {
    /**
     * navArgs.campaignId is passed to Koin as a parameter, so the navigation arguments must be
     * readable when the view model is first used.
     */
    override val viewModel: CampaignPromoViewModel by viewModel { parametersOf(navArgs.campaignId) }

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance; it
     * is handed to the view model as promoSubscription.
     */
    private val mapViewModel by sharedViewModel<MapViewModel>()
    /**
     * Read from the current view each time, because the sheet view exists only after binding;
     * touching this before the view is created fails.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View> get() = BottomSheetBehavior.from(binding.bottomSheet.root)
    val binding: FragmentCampaignPointsMapBinding by viewBinding(CreateMethod.BIND)

    private val navArgs by navArgs<CampaignPointsMapFragmentArgs>()

    /**
     * Null until getMapAsync delivers the map, which is both the map and the presenter.
     */
    private var presenter: CampaignPointsPresenter? = null
    /**
     * Within this fragment it is only invoked with null, when a cleared selection collapses the
     * sheet.
     */
    internal var onPointSelected: ((MapItem?) -> Unit)? = null

    override val mapView: EvsarixMapView
        get() = binding.mapView

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_campaign_points_map,
        screenName = "campaign_points",
        statusBarColor = R.color.black_20,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With recursive set to false, only fragments managed directly by parentFragmentManager
        // are reported; onDestroy unregisters the same object.
        parentFragmentManager.registerFragmentLifecycleCallbacks(MapLifecycleCallbacks, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(MapLifecycleCallbacks)
    }

    override fun onBindViews() = with(viewModel) {
        loading.observe(viewLifecycleOwner) { isLoading ->
            presenter?.apply {
                setMyLocationEnabled(isLoading)
                setUiSettings(myLocationButtonEnabled = false)
            }
            binding.btnMapLocation.setVisibilityState(isLoading, true)
        }
        errorMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(requireView()::showSnackbar)
        }
        navigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { location ->
                presenter?.animateCamera(MapCameraUpdate.NewLatLngZoom(location, 14.5f))
                binding.btnMapLocation.setDeviceLocation(location)
            }
        }

        selectedPointEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()
                .let { point ->
                    if (point == null) {
                        // A null event is ignored while the view model still holds a selected
                        // point, so the sheet stays open until selectedPoint is null too.
                        if (viewModel.selectedPoint != null) return@let
                        bottomSheetBehavior.collapseBottomSheet()
                        onPointSelected?.invoke(null)
                    } else {
                        binding.bottomSheet.addressText.text = point.address
                        bottomSheetBehavior.expandBottomSheet()
                        // Centres the camera on the point without passing a zoom.
                        presenter?.moveCamera(MapCameraUpdate.NewLatLng(point.latLng))
                    }
                }
        }
    }

    override fun onPrepareViews() {
        // Added without a container view
        childFragmentManager.beginTransaction()
            .add(
                MapFragment(),
                null
            ).commit()

        viewModel.promoSubscription = mapViewModel
        binding.mapView.getMapAsync { map ->
            presenter = map

            // Starts with a world-scale view at zoom 1 until points arrive.
            map.moveCamera(MapCameraUpdate.NewLatLngZoom(DEFAULT_LAT_LNG, 1f))

            binding.btnMapZoom.setMapProvider { map }
            binding.btnMapLocation.setMapProvider { map }

            // Points are observed only here, because the observer needs the map instance.
            viewModel.points.observe(viewLifecycleOwner, CampaignPointsObserver(this, map))
        }

        // New top margin = current top margin + visibleFrameTop; for example, 16 + 24 = 40. If the
        // layout params are not margin params, the current margin counts as 0.
        binding.btnBack.setMarginsWithDefaults(
            top = ((binding.btnBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    requireActivity().visibleFrameTop
        )
        binding.btnBack.setOnClickListener(SafeClickListener(500L) {
            findNavController().navigateUp()
        })

        binding.btnMapLocation.setMarginsWithDefaults(
            top = ((binding.btnMapLocation.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    requireActivity().visibleFrameTop
        )
        binding.btnMapLocation.setOnClickListener(SafeClickListener(500L) {
            // The button passes force = true, while the automatic request at the end of setup
            // passes force = false.
            viewModel.requestLocationPermission(force = true)
        })

        binding.bottomSheet.downArrow.setOnClickListener(SafeClickListener(500L) {
            viewModel.clearSelectedPoint()
        })

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsing by a drag or by collapseBottomSheet both lead here and clear the
                // selection.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewModel.clearSelectedPoint()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })

        // Bound to the view lifecycle, so it is removed with the view. The first back press clears
        // a selected point, and a later one navigates up.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (viewModel.selectedPoint != null) {
                viewModel.clearSelectedPoint()
            } else {
                findNavController().navigateUp()
            }
        }

        viewModel.requestLocationPermission(force = false)
    }
}
