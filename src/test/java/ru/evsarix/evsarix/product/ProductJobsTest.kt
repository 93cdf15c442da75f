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
import app.core.PriceFormatter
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
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrder
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrderRequest
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewRequest
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewToLeave
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.view.LayoutCreateReview
import ru.evsarix.evsarix.view.ReviewView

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

    private fun openProduct(id: Int, signIn: Boolean = true): EpoxyRecyclerView {
        if (signIn) app.signIn()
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
        // The price row shows the chosen variant's price.
        val price = PriceFormatter.format(product.itemVariants.single { it.id == 102 }.price, false)
        assertTrue(app.waitUntil { layOut(list); list.findViewById<TextView>(R.id.textViewFullPrice)?.text?.toString() == price })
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
        // The list may still redraw its rows once the favourite state arrives; the link of the row on screen is tapped.
        assertTrue(app.waitUntil {
            layOut(list)
            click(list.findViewById(R.id.buttonSizeChart)!!)
            app.waitForDestination(R.id.size_chart, 1000)
        })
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

    /** The signed-in user buys [variantId] (cart, then a cash order), so the variant may be reviewed. */
    private fun buy(variantId: Int) = runBlocking {
        api.createLineItem(variantId, LineItemsRequest(LineItemsRequest.LineItemUpdate(quantity = 1)))
        api.createOrder(NewOrderRequest(NewOrder(
            city = "Москва", region = "Москва", deliveryMethod = "courier", pickupPointName = "", pickupPointWorkingHours = "",
            pickupPointPhoneNumber = "", pickupPointDirections = "", pickupPointPlaceCode = "", pickupPointAddress = "",
            pickupDeliveryDateInterval = "", deliveryProvider = "courier_service", streetName = "ул Тверская", houseNumber = "1",
            apartmentNumber = "5", postalCode = "125009", deliveryDate = "2030-01-01", deliveryTimeInterval = "10:00-14:00",
            appliedDiscount = 0, paymentMethod = "cash", firstName = "Анна", lastName = "Иванова", phoneNumber = "+79990000000",
            email = "anna@example.ru", notes = "",
        )))
    }

    /** J21: the product's reviews open from its page; a like is sent to the server and shown. */
    @Test
    fun reviewsListAndLike() {
        app.signIn()
        buy(101)
        runBlocking { api.createReview(101, ReviewRequest(ReviewToLeave("Тепло", "Длинные рукава", "Хорошая куртка", 5))) }
        val list = openProduct(1, signIn = false)
        layOut(list)
        click(list.withText(app.activity!!.get().getString(R.string.reviews_toolbar_title)))
        assertTrue(app.waitForDestination(R.id.reviews))
        val reviews = currentFragment()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_reviews)!!
        assertTrue(app.waitUntil { (reviews.adapter?.itemCount ?: 0) == 1 })
        layOut(reviews)
        val reviewView = reviews.all(ReviewView::class.java).single()
        assertTrue(reviewView.all(TextView::class.java).any { it.text.contains("Хорошая куртка") })
        click(reviewView.findViewById(R.id.imageViewLike)!!)
        assertTrue(app.waitUntil { runBlocking { api.getInit() }.likedReviewsIds.size == 1 })
        assertTrue(app.waitUntil {
            layOut(reviews)
            reviews.all(ReviewView::class.java).any { it.findViewById<TextView>(R.id.textViewLikesCount)!!.text.toString() == "1" }
        })
    }

    /**
     * J22: a bought variant's page opens the review form; an incomplete form is refused on the
     * spot, a complete one reaches the server and the form closes.
     */
    @Test
    fun writeReviewForABoughtVariant() {
        app.signIn()
        buy(101)
        val list = openProduct(1, signIn = false)
        layOut(list)
        click(list.all(LayoutCreateReview::class.java).single().findViewById(R.id.buttonCreateReview)!!)
        assertTrue(app.waitForDestination(R.id.review))
        val form = currentFragment()!!.requireView()
        click(form.findViewById(R.id.buttonCreateReview)!!)
        app.idle()
        assertNotNull(form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputLayoutPros)!!.error)
        form.findViewById<TextView>(R.id.editTextPros)!!.text = "Тёплая"
        form.findViewById<TextView>(R.id.editTextCons)!!.text = "Нет"
        form.findViewById<TextView>(R.id.editTextReview)!!.text = "Подошла по размеру"
        form.findViewById<android.widget.RatingBar>(R.id.viewRatingBar)!!.rating = 4f
        click(form.findViewById(R.id.buttonCreateReview)!!)
        assertTrue(app.waitForDestination(R.id.product))
        val review = runBlocking { api.getUserReviews() }.single()
        assertEquals(listOf(101, 4), listOf(review.itemVariantId, review.rating))
    }
}
