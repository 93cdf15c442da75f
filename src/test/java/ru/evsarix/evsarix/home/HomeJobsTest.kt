/*
 * Drives the signed-in app under Robolectric from launch to the home feed, and from there to
 * product, section, brand and collection screens. What is drawn is checked against the answers of
 * the CategoriesApi taken from the Koin graph. Every test starts with openHome, or with
 * openBrandPage, which builds on it. openHome waits until the feed's DelegationAdapter holds a
 * BrandsCollection and product cards are drawn. Later steps find a row through the adapter's items
 * and scroll it into view with show. views, texts and list read only shown views, so they see just
 * the screen now open, and every wait is asserted, so a timeout fails at the step that stalled.
 */
package ru.evsarix.evsarix.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.CategoriesApi
import app.core.DelegationAdapter
import app.core.ItemUiModel
import app.core.SectionUiModel
import app.core.toItemVariantUi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.cart.addToCart
import ru.evsarix.evsarix.cart.cartList
import ru.evsarix.evsarix.cart.descendants
import ru.evsarix.evsarix.cart.standIns
import ru.evsarix.evsarix.data.model.ui.home.BannersList
import ru.evsarix.evsarix.data.model.ui.home.BrandsCollection
import ru.evsarix.evsarix.data.model.ui.home.HomeCollection
import ru.evsarix.evsarix.models.home.CollectionUiModel
import ru.evsarix.evsarix.network.evsarix.model.home.Home
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.view.ProductItemView

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    @get:Rule
    val app = AppHarness()

    /**
     * A getter, so the lookup in Koin's global context happens at each use, after the rule has
     * run, and not when the test object is built.
     */
    private val api get() = GlobalContext.get().get<CategoriesApi>()

    /**
     * Blocks the test thread on the suspend call, so the server's home data can be compared
     * directly with what the feed draws.
     */
    private fun serverHome(): Home = runBlocking { api.getHome() }

    /**
     * With no root it searches the current activity's whole window; isShown is false when the view
     * or any ancestor is hidden or detached, which keeps screens that are not in view out of the
     * result.
     */
    private inline fun <reified T : View> views(root: View = app.activity!!.get().window.decorView): List<T> =
        root.descendants().filterIsInstance<T>().filter { it.isShown }

    /** The texts a user reads in [root], with the prices' narrow spaces as plain spaces. */
    private fun texts(root: View = app.activity!!.get().window.decorView): List<String> =
        views<TextView>(root).map { it.text.toString().replace('\u202F', ' ').replace('\u00A0', ' ') }

    /** Fails when a layout's stand-in text shows on the screen now open. */
    private fun assertNoStandIns() = texts(app.activity!!.get().findViewById(R.id.mainNavHost)!!).let { shown ->
        assertFalse(shown.toString(), shown.any { it in standIns })
    }

    /** The product cards of [list] lie side by side, each wholly right of the one before. */
    private fun assertSideBySide(list: View) {
        val cards = views<ProductItemView>(list)
        // At least two shown cards are needed; for example, tops 0 and 0 with the first card's
        // right at 300 and the second's left at 316 pass, while any overlap or a second line
        // fails.
        assertTrue("cards: ${cards.size}", cards.size >= 2)
        assertEquals(cards[0].top, cards[1].top)
        assertTrue(cards[1].left >= cards[0].right)
    }

    /** The list of the visible screen whose items satisfy [predicate]. */
    private fun list(predicate: (List<*>) -> Boolean): RecyclerView? =
        views<RecyclerView>().firstOrNull { (it.adapter as? DelegationAdapter)?.items?.let(predicate) == true }

    /** Signed in, from the launcher to the home feed, until the feed shows the server's data. */
    private fun openHome(): RecyclerView {
        app.signIn()
        app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        // Set as a side effect inside the wait, so later steps use the very RecyclerView whose
        // items matched.
        var feed: RecyclerView? = null
        assertTrue(app.waitUntil { list { items -> items.any { it is BrandsCollection } }?.also { feed = it } != null })
        // Waiting for product cards as well means the feed's rows have been bound, and not only
        // created.
        assertTrue(app.waitUntil { views<ProductItemView>(feed!!).isNotEmpty() })
        return feed!!
    }

    /** Scrolls the feed to [item] and returns that row's view. */
    private fun RecyclerView.show(item: Any): View {
        // Found by equals, so item must equal one of the adapter's own items.
        val position = (adapter as DelegationAdapter).items.indexOf(item)
        scrollToPosition(position)
        // Scrolling takes effect only at the next layout, so the view holder is looked up again
        // until its view is attached and shown.
        assertTrue(app.waitUntil { findViewHolderForAdapterPosition(position)?.itemView?.isShown == true })
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the first brand of the feed's brands block [brands] and waits for the brand page's rows. */
    private fun openBrand(brands: View): RecyclerView {
        // The first child of the block's inner brands list is the first brand laid out.
        app.tap(brands.findViewById<RecyclerView>(R.id.recyclerViewBrands)!!.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.brand))
        var page: RecyclerView? = null
        // The brand page is recognised as the shown list that holds CollectionUiModel items.
        assertTrue(app.waitUntil { list { items -> items.any { it is CollectionUiModel } }?.also { page = it } != null })
        assertTrue(app.waitUntil { views<ProductItemView>(page!!).isNotEmpty() })
        return page!!
    }

    private fun openBrandPage(): RecyclerView {
        val feed = openHome()
        // The brands block is taken to be the feed's last item, as brandsBlockExpandsAndFolds also
        // takes it.
        return openBrand(feed.show((feed.adapter as DelegationAdapter).items.last()))
    }

    /**
     * The feed shows the server's banners, sections, popular items and brands; the popular cards
     * stand side by side, the discounted jacket reads original − discount = and the price to pay, as
     * its product page does.
     */
    @Test
    fun homeShowsServerFeedAndOpensProduct() {
        val feed = openHome()
        val home = serverHome()
        val items = (feed.adapter as DelegationAdapter).items
        // Only the count of banners is compared; the feed must hold exactly one BannersList.
        assertEquals(home.banners.size, (items.filterIsInstance<BannersList>().single()).banners.size)
        // Ids are compared in order, so the feed keeps the server's order of sections.
        assertEquals(home.sections.map { it.id }, items.filterIsInstance<SectionUiModel>().map { it.id })
        assertEquals(home.brands.size, items.filterIsInstance<BrandsCollection>().single().brands.size)
        // show scrolls the first section's row into view, so its name is drawn before texts reads
        // it.
        assertTrue(texts(feed.show(items.filterIsInstance<SectionUiModel>().first())).contains(home.sections.first().name))
        app.screenshot("home_feed")

        // Several HomeCollection rows can share the feed, so the popular one is picked by its
        // title resource.
        val popular = items.filterIsInstance<HomeCollection>().first { it.titleResId == R.string.home_popular_items_title }
        // Every item is cast to ItemUiModel, and the product ids must follow the server's
        // popularItems order.
        assertEquals(home.popularItems.map { it.id }, popular.items.map { (it as ItemUiModel).productId })
        val row = feed.show(popular)
        assertEquals("Популярные товары", row.findViewById<TextView>(R.id.textViewCollectionName)!!.text.toString())
        assertSideBySide(row)
        val jacket = views<ProductItemView>(row).first { it.binding.textViewItemName.text == "Куртка пуховая" }
        // texts has already turned narrow and no-break spaces into plain ones, so the strings
        // match as written.
        assertTrue(texts(jacket).containsAll(listOf("8 990 − 5 000 = ", "3 990 ₽")))
        // the product page's price row shows the same price, discount and total
        val variant = runBlocking { api.getProduct(1) }.itemVariants.first().toItemVariantUi()
        // promotionalTotalPrice is the price to pay, so the discount is price minus it: 8990 −
        // 3990 = 5000, the same figures the card shows.
        assertEquals(listOf(8990, 5000, 3990), variant.run { listOf(price, price - promotionalTotalPrice, promotionalTotalPrice) })
        // The promotion label lies below the price text: its top is at or below the price's
        // bottom.
        assertTrue(jacket.binding.labelPromoItemPrice.top >= jacket.binding.textViewItemPrice.bottom)
        assertNoStandIns()
        app.screenshot("home_popular")

        app.tap(jacket)
        assertTrue(app.waitForDestination(R.id.product))
        // The product page gets productId 1 in its navigation arguments, the same product asked of
        // the API above.
        assertEquals(1, app.navController.currentBackStackEntry!!.arguments!!.getInt("productId"))
    }

    /** The brands block's toggle expands it to all the server's brands and folds it back. */
    @Test
    fun brandsBlockExpandsAndFolds() {
        val feed = openHome()
        val block = feed.show((feed.adapter as DelegationAdapter).items.last())
        val label = block.findViewById<TextView>(R.id.textViewAction)!!
        assertEquals("Все бренды", label.text.toString())
        app.tap(block.findViewById(R.id.buttonToggle)!!)
        assertEquals("Свернуть", label.text.toString())
        // Expanded, the inner list lays out one child per server brand.
        assertEquals(serverHome().brands.size, block.findViewById<RecyclerView>(R.id.recyclerViewBrands)!!.childCount)
        app.screenshot("home_brands")
        app.tap(block.findViewById(R.id.buttonToggle)!!)
        // A second tap brings the folded label back.
        assertEquals("Все бренды", label.text.toString())
    }

    /** A tap on the first banner opens the collection its shop link names. */
    @Test
    fun bannerOpensItsCollection() {
        openHome()
        val pager = views<ViewPager>().first { it.id == R.id.viewPagerBanners }
        // The banner in view must link to the collection whose title and description are awaited
        // below.
        assertEquals("https://shop.example/collections/1-winter", serverHome().banners[pager.currentItem].url)
        // The pager itself is skipped; the page in view is the first descendant whose left edge
        // equals the pager's scroll offset.
        app.tap(pager.descendants().drop(1).first { it.left == pager.scrollX })
        assertTrue(app.waitForDestination(R.id.collection))
        // The collection's texts appear only once it has loaded, so they are waited for.
        assertTrue(app.waitUntil { texts().containsAll(listOf("Зима близко", "Всё для холодов")) })
    }

    /** A section's "see all" opens the section grid under its name; share sends the shop link; a product opens. */
    @Test
    fun sectionShowsGridSharesAndOpensProduct() {
        openHome()
        val section = serverHome().sections.first()
        // The first shown "see all" button is the first section's.
        app.tap(views<View>().first { it.id == R.id.buttonSeeAll })
        assertTrue(app.waitForDestination(R.id.section))
        var grid: RecyclerView? = null
        assertTrue(app.waitUntil { list { items -> items.any { it is ItemUiModel } }?.also { grid = it } != null })
        val shown = (grid!!.adapter as DelegationAdapter).items.filterIsInstance<ItemUiModel>().map { it.productId }
        // The grid shows the section's collection items when it has a collection, else its own
        // items, and the order must match.
        assertEquals((section.collection?.items ?: section.items.orEmpty()).map { it.id }, shown)
        assertTrue(app.waitUntil { texts().contains(section.name) })
        assertNoStandIns()
        app.screenshot("section")

        val activity = app.activity!!.get()
        shadowOf(activity).clickMenuItem(R.id.menu_share)
        // Robolectric records the started activity instead of launching it; a chooser wraps the
        // share intent in EXTRA_INTENT, and without a chooser the recorded intent itself is read.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://shop.example/sections/1-new"))

        app.tap(views<ProductItemView>().first())
        assertTrue(app.waitForDestination(R.id.product))
    }

    /** A brand of the feed opens its page: the server's collections, each under its name and description, its products side by side. */
    @Test
    fun brandPageShowsItsCollections() {
        val page = openBrandPage()
        // The brand's id is read back from the navigation arguments, so the page is checked
        // against whichever brand came first.
        val brandId = app.navController.currentBackStackEntry!!.arguments!!.getInt("brandId")
        val collections = runBlocking { api.getBrand(brandId) }.collections
        // Every item of the page must be a CollectionUiModel, in the server's order.
        assertEquals(collections.map { it.id }, (page.adapter as DelegationAdapter).items.map { (it as CollectionUiModel).id })
        val row = page.getChildAt(0)
        // The collection name must appear exactly once in its row, not repeated.
        assertEquals(1, texts(row).count { it == collections.first().name })
        assertTrue(texts(row).contains(collections.first().description))
        assertSideBySide(row)
        assertNoStandIns()
        app.screenshot("brand")
    }

    /** A collection opened from a brand page shows its products; share sends its link; a product opens. */
    @Test
    fun collectionShowsGridSharesAndOpensProduct() {
        val page = openBrandPage()
        val collection = (page.adapter as DelegationAdapter).items.first() as CollectionUiModel
        // The first shown "more" link on the page is in the first collection's row.
        app.tap(views<View>(page).first { it.id == R.id.textViewMore })
        assertTrue(app.waitForDestination(R.id.collection))
        var grid: RecyclerView? = null
        assertTrue(app.waitUntil {
            // all is true for an empty list, so isNotEmpty keeps an empty grid from matching.
            list { items -> items.isNotEmpty() && items.all { it is ItemUiModel } }?.also { grid = it } != null
        })
        assertEquals(collection.items.map { it.productId },
            (grid!!.adapter as DelegationAdapter).items.map { (it as ItemUiModel).productId })
        assertTrue(texts().containsAll(listOf(collection.name, collection.description)))
        app.screenshot("collection")

        val activity = app.activity!!.get()
        shadowOf(activity).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser
        // Only the collections prefix is checked, since the rest depends on the collection.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://shop.example/collections/"))

        app.tap(views<ProductItemView>().first())
        assertTrue(app.waitForDestination(R.id.product))
    }

    /** A product opened from the feed is recorded and then shown under "Вы смотрели", on home and in the cart. */
    @Test
    fun viewedProductAppearsInRecentlyViewed() {
        openHome()
        // The first shown card is opened, and its name is looked for afterwards.
        val product = views<ProductItemView>().first()
        val name = product.binding.textViewItemName.text.toString()
        app.tap(product)
        assertTrue(app.waitForDestination(R.id.product))
        assertTrue(app.waitUntil { texts().contains(name) })
        app.activity!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitForDestination(R.id.home))
        var viewed: HomeCollection? = null
        // The viewed block appears after the return from the product, so the wait looks for a
        // HomeCollection with the viewed title and keeps it.
        assertTrue(app.waitUntil {
            list { items -> items.any { it is HomeCollection && it.titleResId == R.string.home_viewed_items_title } }
                ?.let { feed -> (feed.adapter as DelegationAdapter).items.filterIsInstance<HomeCollection>().first { it.titleResId == R.string.home_viewed_items_title } }
                ?.also { viewed = it } != null
        })
        // The feed is looked up again as the shown list that now holds that block.
        val feed = list { items -> items.contains(viewed) }!!
        val row = feed.show(viewed!!)
        assertTrue(texts(row).containsAll(listOf("Вы смотрели", name)))

        addToCart(101)
        app.tap(app.activity!!.get().findViewById(R.id.cart)!!)
        assertTrue(app.waitForDestination(R.id.cart))
        assertTrue(app.waitUntil {
            // Each try scrolls the cart list to its last item, so its last rows get laid out; it
            // passes when a title view's parent shows both the heading and the product's name.
            app.cartList().run { scrollToPosition(adapter!!.itemCount - 1) }
            views<View>().any { it.id == R.id.textViewTitle && texts(it.parent as View).containsAll(listOf("Вы смотрели", name)) }
        })
        app.screenshot("cart_viewed")
    }
}
