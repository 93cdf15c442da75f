/*
 * Walks checkout's delivery step to the pickup point map and carries the chosen point back. The
 * Huawei services package is first installed in the shadow package manager, and the map's first
 * child is then read as a Huawei MapView whose markers can be listed and clicked. The map activity
 * is built by hand from the intent the main activity asked for. Its result is dispatched to the
 * main activity's result registry with the recorded request code, after which the delivery step
 * must show the chosen point's name.
 */
package ru.evsarix.evsarix.map

import android.app.Activity
import android.content.pm.PackageInfo
import android.widget.TextView
import app.core.PointDetailsAdapter
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.cart.chooseSuggestion
import ru.evsarix.evsarix.cart.openDeliveryStep
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity
import ru.evsarix.evsarix.view.DeliveryLayout
import ru.evsarix.evsarix.view.PickupPointLayout

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickupPointsTest {
    @get:Rule
    val app = AppHarness()

    /**
     * From the delivery step (locality Москва, pickup method) the pickup point map opens with the
     * stub server's points for the locality as markers (the Huawei map stand-in, HMS Core being
     * installed) and as a list; a tapped marker shows its point, and choosing it brings the point back
     * to the delivery step.
     */
    @Test
    fun pickupPointIsChosenOnTheMapFromTheDeliveryStep() {
        val context = RuntimeEnvironment.getApplication()
        // Registered before the delivery step opens, so the package is already listed as installed
        // when the app checks for it.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = HuaweiApiAvailability.SERVICES_PACKAGE })
        app.openDeliveryStep(111)
        val main = app.activity!!.get()
        app.chooseSuggestion(R.id.editTextLocality, "Моск", "г Москва")
        val deliveryLayout = main.findViewById<DeliveryLayout>(R.id.deliveryLayout)!!
        assertTrue(app.waitUntil { deliveryLayout.binding.buttonPickupPoint.isShown })
        app.tap(deliveryLayout.binding.buttonPickupPoint)
        app.tap(deliveryLayout.binding.layoutDetailsPickupPoint.buttonSelectPickupPoint)

        // Robolectric records the request instead of starting the activity; its request code is
        // needed below to route the result.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(PickupPointsActivity::class.java.name, started.intent.component!!.className)
        // Built from the recorded intent, so the map activity gets the extras the main activity
        // sent.
        val controller = Robolectric.buildActivity(PickupPointsActivity::class.java, started.intent).setup().visible()
        val pickup = controller.get()
        val list = pickup.binding.bottomSheet.recyclerViewPickupPoints
        // The test server has two points for this locality, so the list and the map both expect
        // two.
        assertTrue(app.waitUntil { list.adapter!!.itemCount == 2 })
        var map: HuaweiMap? = null
        (pickup.binding.pickupPointsMap.getChildAt(0) as MapView).getMapAsync { map = it }
        // getMapAsync hands the map over through its callback, so the test waits until map is set.
        assertTrue(app.waitUntil { map != null })
        val markers = map!!.addedMarkers
        assertEquals(2, markers.size)

        // The click swaps the bottom sheet's adapter for a PointDetailsAdapter with the single
        // tapped point, and the camera moves to it, checked by latitude to within 1e-6.
        assertTrue(map!!.performMarkerClick(markers[1]))
        assertTrue(app.waitUntil { list.adapter is PointDetailsAdapter && list.childCount == 1 })
        assertEquals(markers[1].position!!.latitude, map!!.cameraPosition.target.latitude, 1e-6)
        save(pickup, "pickup_point_details")
        val details = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The point's place name is kept so that it can be compared with the delivery step after
        // returning.
        val name = details.findViewById<PickupPointLayout>(R.id.pickupPointLayout)!!.findViewById<TextView>(R.id.textViewPickupPlace)!!.text.toString()
        app.tap(details.findViewById(R.id.buttonSelectPickupPoint)!!)
        assertTrue(pickup.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pickup).resultCode)

        // Handed to the activity's result registry as ComponentActivity.onActivityResult does: MainActivity's own
        // onActivityResult first asks the VK SDK, which is not initialised here (its VKInitProvider is not in the
        // manifest) and throws.
        assertTrue(main.activityResultRegistry.dispatchResult(started.requestCode, shadowOf(pickup).resultCode, shadowOf(pickup).resultIntent))
        // The map activity is torn down only after its result has been passed on.
        controller.pause().stop().destroy()
        val chosen = deliveryLayout.binding.layoutDetailsPickupPoint.pickupPointLayout.findViewById<TextView>(R.id.textViewPickupPlace)!!
        assertTrue(app.waitUntil { chosen.isShown && chosen.text.toString() == name })
    }

    /**
     * Draws the decor view into a bitmap of its own size and writes it as a PNG under target/; the
     * activity must already be laid out, since createBitmap throws for a zero width or height.
     */
    private fun save(activity: Activity, name: String) {
        val decor = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888)
        decor.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}
