/*
 * Opens a product by delivering a shop items link to MainActivity, then finds rows in the
 * product's RecyclerView by scrolling it position by position, since rows off screen have no
 * views. The Koin-provided CategoriesApi seeds server state (cart, orders, reviews) and reads it
 * back to compare with what the page shows. The helpers build on one another: openProduct returns
 * the list, scrollTo finds a view in one pass, shown retries scrollTo until the view appears, and
 * text and shownText match TextViews by text or by id. Every helper that reads page or
 * currentFragment needs a launched activity with a destination shown.
 */
package ru.evsarix.evsarix.product

import android.content.Intent
import android.net.Uri
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.LineItemDialogFragment
import app.core.PriceFormatter
import app.core.getItemView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import q.rorbin.badgeview.QBadgeView
import java.time.Duration
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.cart.descendants
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrder
import ru.evsarix.evsarix.network.evsarix.model.order.NewOrderRequest
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewRequest
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewToLeave
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.ui.home.product.size_chart.SizeChartBottomSheetDialog
import ru.evsarix.evsarix.view.LayoutReviewItemVariant
import ru.evsarix.evsarix.view.ReviewView

/**
 * The product page and what opens from it, from the program's start: the
 * product is opened by the app's own product link (https://shop.example/items/<id>), as the home
 * feed does through its nav action once it is in the build.
 */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    /**
     * A new harness for each test method, as JUnit makes a new instance per test.
     */
    @get:Rule
    val app = AppHarness()

    /**
     * A getter, so each use reads the API from the current Koin container.
     */
    private val api get() = GlobalContext.get().get<CategoriesApi>()

    /**
     * The cast throws if the main container is not a NavHostFragment.
     */
    private fun navHost() = app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment

    /**
     * Returns null until the nav host has shown a destination.
     */
    private fun currentFragment(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    private fun page(): View = currentFragment()!!.requireView()

    private fun openProduct(id: Int, signIn: Boolean = true): RecyclerView {
        if (signIn) app.signIn()
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/items/$id-item")))
        assertTrue(app.waitForDestination(R.id.product))
        val list = page().findViewById<RecyclerView>(R.id.recyclerView)!!
        // More than five rows is taken to mean the page has its server data; the exact count is
        // not checked.
        assertTrue(app.waitUntil { (list.adapter?.itemCount ?: 0) > 5 })
        return list
    }

    /**
     * filterIsInstance with a Class keeps subclasses too, so ViewGroup matches layouts of any
     * kind.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> = descendants().filterIsInstance(type)

    /** Scrolls the list as a user would, row by row, to a shown view of [type] that matches [match]. */
    private fun <T : View> RecyclerView.scrollTo(type: Class<T>, match: (T) -> Boolean): T? =
        (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            scrollToPosition(position)
            // Idling the main looper for 50 ms lets the RecyclerView lay out the new position
            // before the search. firstNotNullOfOrNull stops at the first position that yields a
            // match.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The whole list is searched after each scroll, so the match can be in any visible
            // row, not only the one at position. isShown and height > 0 skip views that are
            // attached but hidden or folded.
            all(type).firstOrNull { it.isShown && it.height > 0 && match(it) }
        }

    /**
     * found keeps the view, because scrollTo's result is only seen inside the lambda. Fails the
     * test with "not on the page" when waitUntil gives up.
     */
    private fun <T : View> RecyclerView.shown(type: Class<T>, match: (T) -> Boolean): T {
        var found: T? = null
        assertTrue("not on the page", app.waitUntil { scrollTo(type, match).also { found = it } != null })
        return found!!
    }

    /**
     * The whole text must match exactly, not as a substring.
     */
    private fun RecyclerView.text(text: String) = shown(TextView::class.java) { it.text.toString() == text }

    /**
     * One pass with no waiting: it returns null when no shown TextView has that id, and callers
     * treat that as "not yet" inside their own waitUntil.
     */
    private fun RecyclerView.shownText(id: Int): String? = scrollTo(TextView::class.java) { it.id == id }?.text?.toString()

    /** Size M, then colour blue: the page shows each chosen variant's article, price and stock. */
    @Test
    fun sizeThenColourShowTheChosenVariant() {
        val list = openProduct(1)
        // The server's variants give the prices the page must show.
        val variants = runBlocking { api.getProduct(1) }.itemVariants
        val button = page().findViewById<TextView>(R.id.buttonAddToCart)!!
        // Size M selects variant 102, whose article reads SKU-001-2.
        app.tap(list.text("M"))
        assertTrue(app.waitUntil { list.shownText(R.id.textViewSku) == "Артикул: SKU-001-2" })
        // The shown price must equal PriceFormatter's output for variant 102's price, with the
        // same second argument, false.
        assertEquals(PriceFormatter.format(variants.single { it.id == 102 }.price, false), list.shownText(R.id.textViewFullPrice))
        // Variant 102 is in stock, so the button is enabled and reads the add-to-cart string.
        assertEquals(listOf(true, app.activity!!.get().getString(R.string.product_button_add_to_cart)), listOf(button.isEnabled, button.text.toString()))
        val blue = Color.parseColor("#1565C0")
        // Swatches are matched by the fill colour of their GradientDrawable, compared as an int.
        // The tap goes to the swatch's parent.
        app.tap(list.shown(ImageView::class.java) { (it.drawable as? GradientDrawable)?.color?.defaultColor == blue }.parent as View)
        // Blue in M is variant 103, with article SKU-001-3, and it is out of stock: the button
        // turns disabled and shows the out-of-stock string.
        assertTrue(app.waitUntil { list.shownText(R.id.textViewSku) == "Артикул: SKU-001-3" })
        assertEquals(PriceFormatter.format(variants.single { it.id == 103 }.price, false), list.shownText(R.id.textViewFullPrice))
        assertEquals(listOf(false, app.activity!!.get().getString(R.string.product_button_out_of_stock)), listOf(button.isEnabled, button.text.toString()))
        // Blue comes in M only: the sizes row now lists just M.
        assertEquals(listOf("M"), list.shown(ViewGroup::class.java) { it.id == R.id.layoutSizesContainer }.all(TextView::class.java).map { it.text.toString() })
    }

    /** The product shows the server's name, its delivery row unfolds and folds; the chosen size goes to the cart and the dialog names it. */
    @Test
    fun productShowsServerDataAndAddsTheChosenVariant() {
        val list = openProduct(1)
        val product = runBlocking { api.getProduct(1) }
        // text() waits for the server's product name and fails the test if it never appears.
        list.text(product.name)
        // The delivery row's texts fold under its title: a tap shows them, a second tap hides them.
        val deliveryTypes = { list.scrollTo(TextView::class.java) { it.text.toString() == "Курьером, в пункт выдачи или почтой" } }
        // The tap goes to the title's parent, the row that holds both the title and its folded
        // texts.
        app.tap(list.text("Доставка").parent as View)
        assertTrue(app.waitUntil { deliveryTypes() != null })
        app.tap(list.text("Доставка").parent as View)
        // After the second tap, the delivery texts are hidden or have no height, so scrollTo no
        // longer finds them.
        assertTrue(app.waitUntil { deliveryTypes() == null })
        app.tap(list.text("M"))
        assertTrue(app.waitUntil { list.shownText(R.id.textViewSku) == "Артикул: SKU-001-2" })
        // The button sits in the page view outside the list, so a plain findViewById reaches it.
        app.tap(page().findViewById(R.id.buttonAddToCart)!!)
        // The dialog is a LineItemDialogFragment in the product fragment's child manager. The
        // lambda yields its decor view only while it is showing, and null otherwise.
        val dialog = { currentFragment()!!.childFragmentManager.fragments.filterIsInstance<LineItemDialogFragment>().singleOrNull()?.dialog?.takeIf { it.isShowing }?.window?.decorView }
        assertTrue(app.waitUntil { dialog() != null })
        assertEquals(listOf(app.activity!!.get().getString(R.string.product_dialog_title), product.name),
            listOf(R.id.text_view_title, R.id.text_view_product_name).map { dialog()!!.findViewById<TextView>(it)!!.text.toString() })
        // The bottom bar's cart badge reads 1 after the first add.
        assertTrue(app.waitUntil { cartBadge() == "1" })
        // "Продолжить" closes the dialog; a second tap adds another one, and the badge follows the cart.
        app.tap(dialog()!!.findViewById(android.R.id.button1)!!)
        // The second add goes in with the same size still chosen.
        app.tap(page().findViewById(R.id.buttonAddToCart)!!)
        assertTrue(app.waitUntil { cartBadge() == "2" })
        // The cart is read with both includes. Two adds of variant 102 make one line with quantity
        // 2, not two lines.
        val cart = runBlocking { api.getCart(listOf("cart", "line_items")) }
        assertEquals(listOf(102 to 2), cart.lineItems!!.map { it.itemVariant.id to it.quantity })
    }

    private fun cartBadge(): String? {
        // getItemView returns the cart tab's view. Its badge is the single QBadgeView among its
        // children, and single() fails if there are none or several.
        val cartItem = app.activity!!.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getItemView(R.id.cart) as ViewGroup
        return (0 until cartItem.childCount).map(cartItem::getChildAt).filterIsInstance<QBadgeView>().single().getBadgeText()
    }

    /** A tap on the product photo opens the gallery, showing the selected variant's photos. */
    @Test
    fun photoOpensTheGallery() {
        val list = openProduct(2)
        // Expected count: the first variant's photos, or 1 when its photo list is null.
        val photos = runBlocking { api.getProduct(2) }.itemVariants.first().let { it.photos?.size ?: 1 }
        // Any ViewPager matches, so the first shown one, the photo pager, is used.
        val pager = list.shown(androidx.viewpager.widget.ViewPager::class.java) { true }
        // Taps the first page the pager holds.
        app.tap(pager.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.image_gallery))
        // The gallery's images argument must hold one entry per photo.
        assertEquals(photos, app.navController.currentBackStackEntry!!.arguments!!.getParcelableArray("images")!!.size)
        // A shown PhotoView with a drawable means a photo has loaded in the gallery.
        assertTrue(app.waitUntil { page().all(PhotoView::class.java).any { it.isShown && it.drawable != null } })
    }

    /** The size chart link opens the sheet with the product's chart, which stays until closed. */
    @Test
    fun sizeChartLinkOpensTheChart() {
        val list = openProduct(1)
        // The size chart button is found by its id wherever it sits in the list.
        app.tap(list.shown(View::class.java) { it.id == R.id.buttonSizeChart })
        assertTrue(app.waitForDestination(R.id.size_chart))
        // The sheet receives the product's sizeChartUrl as its nav argument.
        assertEquals(runBlocking { api.getProduct(1) }.sizeChartUrl,
            app.navController.currentBackStackEntry!!.arguments!!.getString("sizeChartUrl"))
        // The sheet is a dialog destination, so it lives among the nav host's child fragments.
        val sheet = { navHost().childFragmentManager.fragments.filterIsInstance<SizeChartBottomSheetDialog>().singleOrNull() }
        val chart = { sheet()?.view?.findViewById<ImageView>(R.id.image_view_size_chart)?.takeIf { it.isShown && it.drawable != null } }
        // Loaded means the chart image has a drawable and the progress bar is no longer shown.
        assertTrue(app.waitUntil { chart() != null && !sheet()!!.requireView().findViewById<View>(R.id.progress_bar)!!.isShown })
        // Only the user closes the sheet: two seconds on, the chart is still shown.
        app.idle(2000)
        assertTrue(chart() != null && app.navController.currentDestination?.id == R.id.size_chart)
        // The dismiss image closes the sheet, and navigation returns to the product.
        app.tap(sheet()!!.requireView().findViewById(R.id.image_view_dismiss)!!)
        assertTrue(app.waitForDestination(R.id.product))
    }

    /** Error path: the server refuses a gift product as a purchase; the page says why and the cart stays empty. */
    @Test
    fun refusedAddToCartShowsTheError() {
        // Product 7 is one the server refuses to sell. No size is tapped before adding.
        openProduct(7)
        app.tap(page().findViewById(R.id.buttonAddToCart)!!)
        // Any non-blank snackbar text counts; its wording is not checked.
        assertTrue(app.waitUntil { !app.snackbarText().isNullOrBlank() })
        // lineItems may be null, so orEmpty makes an absent list count as empty.
        assertTrue(runBlocking { api.getCart(listOf("cart", "line_items")) }.lineItems.orEmpty().isEmpty())
    }

    /** The signed-in user buys [variantId] (cart, then a cash order), so the variant may be reviewed. */
    private fun buy(variantId: Int) = runBlocking {
        // Adds one unit of the variant to the cart, then orders the whole cart, paid in cash with
        // courier delivery. The order's field values are fixed test data.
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

    /** Opens the reviews of product 1 from its page by the 'Отзывы' row. */
    private fun openReviews(): RecyclerView {
        // signIn is false because the callers have already signed in and bought before opening the
        // page.
        val list = openProduct(1, signIn = false)
        // The reviews row is found by the reviews toolbar title string.
        app.tap(list.text(app.activity!!.get().getString(R.string.reviews_toolbar_title)))
        assertTrue(app.waitForDestination(R.id.reviews))
        return page().findViewById(R.id.recycler_view_reviews)!!
    }

    /**
     * The product's reviews open from its page under a header with the chosen variant and the
     * product's rating, each label before its text; a like is sent to the server and shown; the
     * header's 'write a review' tells that the variant is already reviewed.
     */
    @Test
    fun reviewsListAndLike() {
        app.signIn()
        buy(101)
        // A review of variant 101 with rating 5, which the header shows as 5.0.
        runBlocking { api.createReview(101, ReviewRequest(ReviewToLeave(message = "Хорошая куртка", pros = "Тепло", cons = "Длинные рукава", rating = 5))) }
        val reviews = openReviews()
        // The header row is the one LayoutReviewItemVariant. Its name joins variant 101's product
        // name, colour and size.
        val header = reviews.shown(LayoutReviewItemVariant::class.java) { true }
        assertEquals(listOf("Куртка пуховая, Красный, S", "5.0"),
            listOf(R.id.textViewProductName, R.id.textViewProductRating).map { header.findViewById<TextView>(it)!!.text.toString() })
        val review = reviews.shown(ReviewView::class.java) { true }
        // containsAll needs each label joined to its text, in any order among the review's texts.
        assertTrue(review.all(TextView::class.java).map { it.text.toString() }
            .containsAll(listOf("Достоинства: Тепло", "Недостатки: Длинные рукава", "Комментарий: Хорошая куртка")))
        app.tap(review.findViewById(R.id.imageViewLike)!!)
        // The like is confirmed on the server: likedReviewsIds from getInit holds one id.
        assertTrue(app.waitUntil { runBlocking { api.getInit() }.likedReviewsIds.size == 1 })
        // The like count is also polled on the page.
        assertTrue(app.waitUntil { reviews.shownText(R.id.textViewLikesCount) == "1" })
        val write = reviews.shown(View::class.java) { it.id == R.id.buttonCreateReview }
        val reviewed = app.activity!!.get().getString(R.string.product_review_error_already_reviewed)
        // The tap is repeated on each poll, so a tap made before the page has its data does not
        // fail the test.
        assertTrue(app.waitUntil { app.tap(write); ShadowToast.getTextOfLatestToast() == reviewed })
    }

    /** From the reviews: for a bought variant the header's 'write a review' opens the form for that variant. */
    @Test
    fun reviewsHeaderOpensTheFormForABoughtVariant() {
        app.signIn()
        buy(101)
        // The variant was bought before the reviews open, so the header's button leads to the form
        // rather than to a toast.
        val write = openReviews().shown(View::class.java) { it.id == R.id.buttonCreateReview }
        assertTrue(app.waitUntil { app.tap(write); app.navController.currentDestination?.id == R.id.review })
        // The form's product name is variant 101's full name.
        assertEquals("Куртка пуховая, Красный, S", page().findViewById<TextView>(R.id.textViewProductName)!!.text.toString())
    }

    /**
     * A bought variant's page opens the review form; an incomplete form is refused on the
     * spot, a complete one reaches the server, the form closes and the reward is announced.
     */
    @Test
    fun writeReviewForABoughtVariant() {
        app.signIn()
        buy(101)
        val list = openProduct(1, signIn = false)
        // With variant 101 bought, the page's own review button opens the form.
        app.tap(list.shown(View::class.java) { it.id == R.id.buttonCreateReview })
        assertTrue(app.waitForDestination(R.id.review))
        val form = page()
        // The first submit is made with everything empty: the rating error shows, and pros gets
        // the empty-field error.
        app.tap(form.findViewById(R.id.buttonCreateReview)!!)
        assertTrue(app.waitUntil { form.findViewById<View>(R.id.textViewReviewRatingError)!!.isShown })
        assertEquals(app.activity!!.get().getString(R.string.error_empty_field),
            form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputLayoutPros)!!.error)
        form.findViewById<TextView>(R.id.editTextPros)!!.text = "Тёплая"
        form.findViewById<TextView>(R.id.editTextCons)!!.text = "Нет"
        form.findViewById<TextView>(R.id.editTextReview)!!.text = "Подошла по размеру"
        // A rating of 4 plus the three texts make the form complete.
        form.findViewById<android.widget.RatingBar>(R.id.viewRatingBar)!!.rating = 4f
        app.tap(form.findViewById(R.id.buttonCreateReview)!!)
        assertTrue(app.waitForDestination(R.id.product))
        // The reward snackbar's message is formatted with "100".
        assertTrue(app.waitUntil { app.snackbarText() == app.activity!!.get().getString(R.string.review_reward_snackbar_message, "100") })
        val review = runBlocking { api.getUserReviews() }.single()
        // The server holds exactly one review by this user, for variant 101 with rating 4.
        assertEquals(listOf(101, 4), listOf(review.itemVariantId, review.rating))
    }
}
