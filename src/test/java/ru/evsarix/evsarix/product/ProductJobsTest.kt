package ru.evsarix.evsarix.product

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.core.CategoriesApi
import app.core.LineItemDialogFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.start.AppHarness

/**
 * The product page and what opens from it (J17-J19, J21, J22), from the program's start: the
 * product is opened by the app's own product link (https://shop.example/items/<id>), as the home
 * feed does through its nav action once it is in the build.
 */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    @get:Rule
    val app = AppHarness()

    private val api get() = GlobalContext.get().get<CategoriesApi>()

    private fun currentFragment(): Fragment? =
        (app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun openProduct(id: Int): EpoxyRecyclerView {
        app.signIn()
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/items/$id-item")))
        assertTrue(app.waitForDestination(R.id.product))
        val list = currentFragment()!!.requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView)!!
        assertTrue(app.waitUntil { (list.adapter?.itemCount ?: 0) > 5 })
        return list
    }

    private fun <T : View> View.all(type: Class<T>): List<T> =
        listOfNotNull(takeIf { type.isInstance(it) }?.let(type::cast)) +
            if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList()

    private fun click(view: View) {
        // A tap well after start-up, as a user's would be (the app's listeners drop taps closer than 0.5 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun View.withText(text: String) = all(TextView::class.java).first { it.text.toString() == text }

    /** J17: the product shows the server's name; a size picks that variant, which goes to the cart. */
    @Test
    fun productShowsServerDataAndAddsTheChosenVariant() {
        val list = openProduct(1)
        val product = runBlocking { api.getProduct(1) }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        assertNotNull(list.withText(product.name))
        click(list.withText("M"))
        app.idle(500)
        click(currentFragment()!!.requireView().findViewById<View>(R.id.buttonAddToCart)!!)
        assertTrue(app.waitUntil { currentFragment()!!.childFragmentManager.fragments.any { it is LineItemDialogFragment } })
        val cart = runBlocking { api.getCart(listOf("cart", "line_items")) }
        assertEquals(listOf(102), cart.lineItems!!.map { it.itemVariant.id })
    }

    private fun layOut(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    /** J18: a tap on the product photo opens the gallery with the selected variant's photos. */
    @Test
    fun photoOpensTheGallery() {
        val list = openProduct(2)
        layOut(list)
        val photos = runBlocking { api.getProduct(2) }.itemVariants.first().let { it.photos?.size ?: 1 }
        val pager = list.all(androidx.viewpager.widget.ViewPager::class.java).single()
        click(pager.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.image_gallery))
        assertEquals(photos, app.navController.currentBackStackEntry!!.arguments!!.getParcelableArray("images")!!.size)
    }

    /** J19: the size chart link opens the chart of the product's URL. */
    @Test
    fun sizeChartLinkOpensTheChart() {
        val list = openProduct(1)
        layOut(list)
        click(list.findViewById(R.id.buttonSizeChart)!!)
        assertTrue(app.waitForDestination(R.id.size_chart))
        assertEquals(runBlocking { api.getProduct(1) }.sizeChartUrl,
            app.navController.currentBackStackEntry!!.arguments!!.getString("sizeChartUrl"))
    }

    /** Rule: a variant out of stock disables the add-to-cart button and says so. */
    @Test
    fun outOfStockVariantCannotBeAdded() {
        val list = openProduct(1)
        layOut(list)
        val blue = list.all(View::class.java).first { it.contentDescription == "Синий" }
        click(blue)
        val button = currentFragment()!!.requireView().findViewById<TextView>(R.id.buttonAddToCart)!!
        assertTrue(app.waitUntil { !button.isEnabled })
        assertEquals(app.activity!!.get().getString(R.string.product_button_out_of_stock), button.text.toString())
    }

    /** Error path: the server refuses a gift product as a purchase; the page says why and the cart stays empty. */
    @Test
    fun refusedAddToCartShowsTheError() {
        openProduct(7)
        click(currentFragment()!!.requireView().findViewById<View>(R.id.buttonAddToCart)!!)
        assertTrue(app.waitUntil { app.activity!!.get().window.decorView.all(com.google.android.material.snackbar.SnackbarContentLayout::class.java).isNotEmpty() })
        assertTrue(runBlocking { api.getCart(listOf("cart", "line_items")) }.lineItems.orEmpty().isEmpty())
    }
}
