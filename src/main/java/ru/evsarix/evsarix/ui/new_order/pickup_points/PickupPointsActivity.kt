/*
 * Shows pickup points on a map with a bottom sheet that lists them, lets the user open one point's
 * details and returns the chosen point as the activity result. Intent extras carry an optional
 * preselected uuid and locality coordinates; the map callback centres the camera on that locality
 * and then starts observing map items. View model LiveData drives the list, loading, errors and
 * map events through observer classes. Picking a point swaps the sheet's adapter for a details
 * adapter and shifts the camera so the point sits above the sheet. Back goes from search to
 * details to the list, then closes the screen.
 */
package ru.evsarix.evsarix.ui.new_order.pickup_points

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import app.core.PickupPoint
import app.core.GeoPoint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseActivity
import app.core.CampaignPointsPresenter
import app.core.ErrorObserver
import app.core.CameraUpdate2 as MapCameraUpdate
import app.core.MapEvent
import app.core.MapHost
import app.core.MapLatLng
import app.core.PickupMapFragment
import app.core.PickupPointAdapter
import app.core.PickupPointSelector
import app.core.PickupPointSelector2
import app.core.PickupPointsCameraIdleListener
import app.core.PickupPointsViewModel
import app.core.PointDetailsAdapter
import app.core.PointsObserver
import app.core.ResultObserver
import app.core.SearchExitCallback
import app.core.SearchInputListener
import app.core.SelectedObserver
import app.core.SelectionViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.PickupClusterItem
import ru.evsarix.evsarix.databinding.ActivityPickupPointsBinding
import ru.evsarix.evsarix.library.map.EvsarixMapView
import app.core.collapseBottomSheet
import app.core.expandBottomSheet
import app.core.dpToPx
import app.core.visibleFrameTop
import app.core.hideKeyboardFromActivity
import app.core.unwrapContext
import app.core.emitSuccess
import app.core.setVisibilityWithDefaults
import app.core.saveMapViewState

class PickupPointsActivity : BaseActivity<PickupPointsViewModel>(),
    MapHost {

    /**
     * Resolved by Koin; bindViews later gives it selectionViewModel through its selection
     * property.
     */
    override val viewModel: PickupPointsViewModel by viewModel()

    override val layoutId: Int = R.layout.activity_pickup_points

    val selectionViewModel: SelectionViewModel by viewModel()

    /**
     * Bound to the view with id rootLayout, so it can only be used once the layout set by layoutId
     * exists.
     */
    val binding by viewBinding(ActivityPickupPointsBinding::class.java, R.id.rootLayout)

    /**
     * Stays null until getMapAsync delivers the map, so camera calls made earlier through ?. or
     * the early return in centerMapOnPoint do nothing.
     */
    private var googleMap: CampaignPointsPresenter? = null

    /**
     * Lazy, so the intent is read on first use; a missing intent or missing extras gives a null
     * selected uuid.
     */
    val pointsAdapter by lazy {
        val selected = if (intent == null || intent.extras == null) null
        else intent.extras?.getString(ARG_SELECTED_POINT_UUID)
        PickupPointAdapter(selected, PickupPointSelector(viewModel))
    }

    val bottomSheetBehavior by lazy { BottomSheetBehavior.from(binding.bottomSheet.root) }

    /**
     * A single decoration instance lets showPickupPoints remove it before adding it again, so
     * dividers never stack.
     */
    private val sheetHelper by lazy { DividerItemDecoration(this, DividerItemDecoration.VERTICAL) }

    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only collapsed and expanded are handled; in dragging, settling or hidden states the
            // toggle icon keeps its last image.
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    this@PickupPointsActivity.hideKeyboardFromActivity()
                    binding.bottomSheet.searchView.clearFocus()
                    binding.bottomSheet.imageViewToggle.setImageResource(R.drawable.ic_up)
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.bottomSheet.imageViewToggle.setImageResource(R.drawable.ic_down)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Visible part of the sheet in pixels, e.g. height 1200 at slideOffset 0.5 gives 600;
            // while dragging, the selected point is re-centred above it on every slide step.
            val sheetOffset = (bottomSheet.height * slideOffset).toInt()
            val offset = getMapOffset(this@PickupPointsActivity, sheetOffset)
            val item = this@PickupPointsActivity.viewModel.selectedPoint
            item?.let { centerMapOnPoint(item, offset) }
        }
    }

    /**
     * Invoked with the picked item on a SelectPoint event and with null on Reset.
     */
    var onPointPicked: ((PickupClusterItem?) -> Unit)? = null

    override fun setupObservers() {
        with(viewModel) {
            pointsResult.observe(this@PickupPointsActivity, PointsObserver(this@PickupPointsActivity))
            errorEvent.observe(this@PickupPointsActivity, ErrorObserver(this@PickupPointsActivity))
            loadingState.observe(this@PickupPointsActivity, ResultObserver(this@PickupPointsActivity))
            mapEvents.observe(this@PickupPointsActivity) { event ->
                event.getContentIfNotHandled()?.let { mapEvent ->
                    when (mapEvent) {
                        is MapEvent.DeviceLocation -> {
                            val position = mapEvent.location
                            // Closer than the opening ZOOM of 12 used for the locality.
                            val zoom = 14.5f
                            googleMap?.animateCamera(MapCameraUpdate.NewLatLngZoom(position, zoom))
                            binding.buttonMapLocation.setDeviceLocation(position)
                        }
                        is MapEvent.SelectPoint -> {
                            onPointPicked?.invoke(mapEvent.point)
                            // Centres on the point at once; showPointDetails then shifts it above
                            // the sheet.
                            googleMap?.moveCamera(MapCameraUpdate.NewLatLng(mapEvent.point.location))
                            showPointDetails(mapEvent.point.pickupPoint)
                        }
                        MapEvent.Reset -> {
                            onPointPicked?.invoke(null)
                        }
                    }
                }
            }
        }
    }

    override fun bindViews() {
        with(supportFragmentManager.beginTransaction()) {
            // The fragment is added with no container and no tag.
            add(PickupMapFragment(), null)
            commit()
        }
        bottomSheetBehavior.setBottomSheetCallback(BottomSheetCallback())
        with(binding) {
            buttonBack.setOnClickListener {
                onBackPressed()
            }
            buttonMapLocation.setOnClickListener {
                viewModel.deviceLocation()
            }

            pickupPointsMap.run {
                getMapAsync({ googleMap ->
                    val coordinates =
                        if (intent != null && intent.extras != null) {
                            val latitude: Double? = intent.extras
                                ?.takeIf { it.containsKey(ARG_LOCALITY_LATITUDE) }
                                ?.getDouble(ARG_LOCALITY_LATITUDE)
                            val longitude: Double? = intent.extras
                                ?.takeIf { it.containsKey(ARG_LOCALITY_LONGITUDE) }
                                ?.getDouble(ARG_LOCALITY_LONGITUDE)
                            if (latitude != null && longitude != null) {
                                MapLatLng(latitude, longitude)
                            } else null
                        } else null

                    this@PickupPointsActivity.googleMap = googleMap

                    googleMap.moveCamera(MapCameraUpdate.NewLatLngZoom(coordinates, ZOOM))
                    googleMap.addCameraIdleListener(PickupPointsCameraIdleListener(this@PickupPointsActivity))
                    buttonMapZoom.setMapProvider { googleMap }
                    buttonMapLocation.setMapProvider { googleMap }
                    // Observed only inside the map callback because SelectedObserver needs the
                    // ready map instance.
                    viewModel.mapItems.observe(this@PickupPointsActivity,
                        SelectedObserver(
                            this@PickupPointsActivity,
                            googleMap
                        )
                    )
                    // Explicit Unit is the lambda's result.
                    Unit
                })
            }

            with(binding.bottomSheet) {
                recyclerViewPickupPoints.layoutManager = LinearLayoutManager(
                    applicationContext,
                    RecyclerView.VERTICAL, false
                )
                recyclerViewPickupPoints.adapter = pointsAdapter

                searchView.run {
                    // Focusing the search field expands the sheet; collapsing it clears the focus
                    // again in BottomSheetCallback.
                    setFocusListener { hasFocus -> if (hasFocus) bottomSheetBehavior.expandBottomSheet() }
                    setExitCallback(SearchExitCallback(this@PickupPointsActivity))
                    setInputCallback(SearchInputListener(this@PickupPointsActivity,
                        this@PickupPointsActivity.binding.bottomSheet
                    ))
                }
            }
            with(viewModel) {
                // The selection view model is handed over before the loading flag is cleared.
                selection = selectionViewModel
                setLoading(false)
            }
        }
    }

    fun setBottomSheetHeight(height: Int) {
        binding.bottomSheet.root.updateLayoutParams { this.height = height }
    }

    /**
     * Projects the point to screen pixels, moves it down by offset and makes that the new camera
     * centre, so a positive offset leaves the point offset pixels above the map centre. Returns
     * without moving when the map is not ready or the point has no latLng.
     */
    fun centerMapOnPoint(item: PickupPoint, offset: Int) {
        val map = googleMap ?: return
        val geoLocation = item.latLng ?: return
        val latLng = MapLatLng(geoLocation.latitude, geoLocation.longitude)
        val screenPoint = map.projection.toPoint(latLng)
        val shiftedPoint = Point(screenPoint.x, screenPoint.y + offset)
        val shiftedLatLng = map.projection.toLatLng(shiftedPoint)
        map.moveCamera(MapCameraUpdate.NewLatLng(shiftedLatLng))
    }

    /**
     * Puts the sheet back into list mode: count text, collapsed sheet at full height, header shown
     * and items replaced.
     */
    fun showPickupPoints(list: List<PickupPoint>) {
        with(binding.bottomSheet) {
            textViewAmount.text = resources.getQuantityString(R.plurals.pickup_points_amount, list.size, list.size)
            bottomSheetBehavior.collapseBottomSheet()
            setBottomSheetHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeaderVisible(true)
            pointsAdapter.run {
                pickupPoints.clear()
                pickupPoints.addAll(list)
                notifyDataSetChanged()
            }
            // The same decoration is reused, so it is removed first to avoid stacking it
            recyclerViewPickupPoints.removeItemDecoration(sheetHelper)
            recyclerViewPickupPoints.addItemDecoration(sheetHelper)
            // Reassigned because showPointDetails replaces the adapter with a details adapter.
            recyclerViewPickupPoints.adapter = pointsAdapter
        }
    }

    fun showPointDetails(point: PickupPoint) {
        val bottomSheet = binding.bottomSheet
        // Replaces the list with this point's details; a phone number tapped there is passed to
        // openDialer.
        bottomSheet.recyclerViewPickupPoints.adapter = PointDetailsAdapter(point, PickupPointSelector2(this), {
            openDialer(it)
        })
        val root = bottomSheet.root
        // The sheet height is only reliable after layout; if a layout is pending, expansion and
        // centring wait for the next layout pass.
        if (root.isLaidOut && !root.isLayoutRequested) {
            bottomSheetBehavior.expandBottomSheet()
            centerMapOnPoint(point, getMapOffset(this, bottomSheet.root.height))
        } else root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the listener runs only once, on the first layout after the
                // request.
                v.removeOnLayoutChangeListener(this)
                bottomSheetBehavior.expandBottomSheet()
                val behaviorOffset = bottomSheet.root.height
                val offset = getMapOffset(this@PickupPointsActivity, behaviorOffset)
                centerMapOnPoint(point, offset)
            }
        })
    }

    fun setHeaderVisible(visible: Boolean) {
        with(binding.bottomSheet) {
            // Search field and count text are shown or hidden together.
            val views = arrayOf(searchView, textViewAmount)
            views.forEach { view ->
                view.setVisibilityWithDefaults(visible)
            }
        }
    }

    override fun getMapView(): EvsarixMapView {
        return binding.pickupPointsMap
    }

    fun selectPickupPoint(point: PickupPoint) {
        // PickupPoint is passed as a Parcelable extra; callers read it back with getPickupPoint.
        val intent = Intent().apply {
            putExtra(ARG_PICKUP_POINT, point)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // handleBack gets the first chance; when it does not consume the press, open details close
        // back to the list, and only with no selected point does the activity close.
        if (!binding.bottomSheet.searchView.handleBack()) {
            if (viewModel.selectedPoint != null) {
                viewModel.selectedPoint = null
                // Reset makes the map-event observer invoke onPointPicked with null.
                viewModel.mapEvents.emitSuccess(MapEvent.Reset)
                showPickupPoints(viewModel.pickupPointsList())
            } else super.onBackPressed()
        }
    }

    private fun openDialer(telephoneNumber: CharSequence) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$telephoneNumber")
        }
        //Verify that the intent will resolve to an activity
        intent.resolveActivity(packageManager)?.also {
            // resolveActivity returns null when no app handles the intent, so then nothing starts.
            unwrapContext().startActivity(intent)
        }
    }

    companion object {
        /**
         * Keys shared by newIntent, bindViews, pointsAdapter and the result intent.
         */
        private const val ARG_SELECTED_POINT_UUID = "arg:selected_point_uuid"
        private const val ARG_LOCALITY_LATITUDE = "arg:locality_latitude"
        private const val ARG_LOCALITY_LONGITUDE = "arg:locality_longitude"
        private const val ARG_PICKUP_POINT = "arg:pickup_point"

        /**
         * Opens the pickup points of the chosen locality, centred on it, with [selectedPointUuid]
         * highlighted.
         */
        fun newIntent(context: Context, selectedPointUuid: String?, locality: GeoPoint?): Intent =
            Intent(context, PickupPointsActivity::class.java).apply {
                // Stored even when null, which the adapter then receives as no selection.
                putExtra(ARG_SELECTED_POINT_UUID, selectedPointUuid)
                // Without a locality neither coordinate is stored, so the map callback gets null
                // coordinates.
                locality?.let {
                    putExtra(ARG_LOCALITY_LATITUDE, it.latitude)
                    putExtra(ARG_LOCALITY_LONGITUDE, it.longitude)
                }
            }

        /** The point chosen on this screen, from its result. */
        fun getPickupPoint(data: Intent): PickupPoint? = data.getParcelableExtra(ARG_PICKUP_POINT)
        /**
         * Zoom used when the camera first moves to the locality.
         */
        private const val ZOOM = 12f

        // Vertical camera shift that keeps a point centred in the map area left above the bottom sheet
        fun getMapOffset(activity: PickupPointsActivity, slidingHeight: Int): Int {
            // Example at 3x density, map height 1600, 8 dp as 24 px, coordinator height 1600,
            // sheet 600: 1576/2 = 788, minus (1600 - 600)/2 = 500, gives 288. The visibleFrameTop
            // term y is added on both sides and cancels out, and integer division drops
            // remainders.
            val mapHeight = activity.binding.pickupPointsMap.height
            val y = activity.visibleFrameTop
            val mapOffset =
                (mapHeight - 8.dpToPx()) / 2 + y -
                        ((activity.binding.coordinatorLayout.height - slidingHeight) / 2 + y)
            return mapOffset
        }
    }

    /**
     * Each lifecycle callback is forwarded to the map view after the activity's own super call.
     */
    override fun onStart() {
        super.onStart()
        binding.pickupPointsMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.pickupPointsMap.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view receives the saved state so it can restore what saveMapViewState wrote.
        binding.pickupPointsMap.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Map view state goes into the same bundle that onCreate later passes back to the map
        // view.
        binding.pickupPointsMap.saveMapViewState(outState)
    }

    override fun onPause() {
        super.onPause()
        binding.pickupPointsMap.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.pickupPointsMap.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pickupPointsMap.onDestroy()
    }
}
