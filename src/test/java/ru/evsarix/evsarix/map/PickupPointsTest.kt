package ru.evsarix.evsarix.map

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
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
import ru.evsarix.evsarix.models.cart.CartUiModel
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
     * J26: from the delivery step (locality Москва, pickup method) the pickup point map opens with the
     * stub server's points for the locality as markers (the Huawei map stand-in, HMS Core being
     * installed) and as a list; a tapped marker shows its point, and choosing it brings the point back
     * to the delivery step.
     */
    @Test
    fun pickupPointIsChosenOnTheMapFromTheDeliveryStep() {
        app.signIn()
        val main = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = HuaweiApiAvailability.SERVICES_PACKAGE })

        // The cart's checkout action.
        app.navController.navigate(R.id.cart)
        val cart = CartUiModel(1, 3990, 0, 0, true, 0, 3990, false, 0, 0)
        app.navController.navigate(R.id.cart_to_new_order_delivery, bundleOf("cart" to cart, "loyaltyPromotion" to null))
        assertTrue(app.waitForDestination(R.id.new_order_delivery))
        app.idle()
        val delivery = currentFragment(main).requireView()
        val locality = delivery.findViewById<AutoCompleteTextView>(R.id.editTextLocality)!!
        locality.setText("Моск")
        assertTrue(app.waitUntil { (locality.adapter?.count ?: 0) > 0 })
        locality.onItemClickListener.onItemClick(ListView(main).apply { adapter = locality.adapter }, null, 0, 0)
        val deliveryLayout = delivery.findViewById<DeliveryLayout>(R.id.deliveryLayout)!!
        assertTrue(app.waitUntil {
            !delivery.findViewById<View>(R.id.progressBarDelivery)!!.isShown && deliveryLayout.binding.buttonPickupPoint.isShown
        })
        deliveryLayout.binding.buttonPickupPoint.performClick()
        deliveryLayout.binding.layoutDetailsPickupPoint.buttonSelectPickupPoint.performClick()

        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(PickupPointsActivity::class.java.name, started.intent.component!!.className)
        val controller = Robolectric.buildActivity(PickupPointsActivity::class.java, started.intent).setup()
        val pickup = controller.get()
        app.idle()
        val list = pickup.binding.bottomSheet.recyclerViewPickupPoints
        assertEquals(2, list.adapter!!.itemCount)
        var map: HuaweiMap? = null
        (pickup.binding.pickupPointsMap.getChildAt(0) as MapView).getMapAsync { map = it }
        app.idle()
        val markers = map!!.addedMarkers
        assertEquals(2, markers.size)

        assertTrue(map!!.performMarkerClick(markers[1]))
        app.idle()
        assertTrue(list.adapter is PointDetailsAdapter)
        assertEquals(markers[1].position!!.latitude, map!!.cameraPosition.target.latitude, 1e-6)
        save(pickup, "j26_pickup_point_details")
        val details = list.findViewHolderForAdapterPosition(0)!!.itemView
        val name = details.findViewById<PickupPointLayout>(R.id.pickupPointLayout)!!.findViewById<TextView>(R.id.textViewPickupPlace)!!.text.toString()
        details.findViewById<View>(R.id.buttonSelectPickupPoint)!!.performClick()
        assertTrue(pickup.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pickup).resultCode)

        // Handed to the activity's result registry as ComponentActivity.onActivityResult does: MainActivity's own
        // onActivityResult first asks the VK SDK, which is not initialised here (its VKInitProvider is not in the
        // manifest) and throws.
        assertTrue(main.activityResultRegistry.dispatchResult(started.requestCode, shadowOf(pickup).resultCode, shadowOf(pickup).resultIntent))
        controller.pause().stop().destroy()
        app.idle()
        val chosen = deliveryLayout.binding.layoutDetailsPickupPoint.pickupPointLayout.findViewById<TextView>(R.id.textViewPickupPlace)!!.text.toString()
        assertEquals(name, chosen)
    }

    private fun currentFragment(main: Activity): Fragment =
        ((main as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun save(activity: Activity, name: String) {
        val decor = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888)
        decor.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}
