package ru.evsarix.evsarix.map

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import app.core.CartItemsStore
import app.core.ContextRepository
import app.core.DeliveryRepository2
import app.core.GeoPoint
import app.core.PickupPoint
import app.core.PointDetailsAdapter
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickupPointsTest {
    @get:Rule
    val app = AppHarness()

    /**
     * J26: the pickup points of the locality stand on the map as markers and in the list; a tapped
     * marker shows its point, and choosing it returns the point to the delivery step. (Started by the
     * activity's intent as the delivery step sends it, with the points the delivery step keeps.)
     */
    @Test
    fun pickupPointIsChosenOnTheMap() {
        app.signIn()
        app.launch()
        val koin = GlobalContext.get()
        assertTrue(app.waitUntil { koin.get<ContextRepository>().deliveryToken != null })
        val delivery = runBlocking { koin.get<DeliveryRepository2>().fetchDelivery("Москва", "Москва") }
        koin.get<CartItemsStore>().items = delivery.deliveryPoints.map { p ->
            PickupPoint(p.uuid, p.name, p.address, p.directions, p.phoneNumber, p.workingHours, p.code,
                GeoPoint(p.latitude.toDouble(), p.longitude.toDouble()), null, p.dateInterval, p.provider.code)
        }
        // HMS Core on the device: the map is the Huawei one (the stand-in), whose markers can be read.
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = HuaweiApiAvailability.SERVICES_PACKAGE })

        val intent = PickupPointsActivity.newIntent(context, null, GeoPoint(55.75, 37.62))
        val controller = Robolectric.buildActivity(PickupPointsActivity::class.java, intent).setup()
        val activity = controller.get()
        app.idle()

        val list = activity.binding.bottomSheet.recyclerViewPickupPoints
        assertEquals(delivery.deliveryPoints.size, list.adapter!!.itemCount)
        var map: HuaweiMap? = null
        (activity.binding.pickupPointsMap.getChildAt(0) as MapView).getMapAsync { map = it }
        app.idle()
        val markers = map!!.addedMarkers
        assertEquals(delivery.deliveryPoints.map { it.latitude.toDouble() }.sorted(), markers.map { it.position!!.latitude }.sorted())

        val chosen = delivery.deliveryPoints.first()
        assertTrue(map!!.performMarkerClick(markers.first { it.position!!.latitude == chosen.latitude.toDouble() }))
        app.idle()
        assertTrue(list.adapter is PointDetailsAdapter)
        assertEquals(chosen.latitude.toDouble(), map!!.cameraPosition.target.latitude, 1e-6)
        val decor = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888)
        decor.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/j26_pickup_point_details.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }

        val button = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonSelectPickupPoint)!!
        button.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val point = PickupPointsActivity.getPickupPoint(shadowOf(activity).resultIntent)
        assertNotNull(point)
        assertEquals(chosen.uuid, point!!.uuid)
        controller.pause().stop().destroy()
    }
}
