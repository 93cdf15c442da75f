package ru.evsarix.evsarix.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.DelegationAdapter
import app.core.ItemUiModel
import app.core.SectionUiModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.evsarix.evsarix.R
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

    private fun serverHome(): Home = runBlocking { GlobalContext.get().get<CategoriesApi>().getHome() }

    private fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> views(root: View = app.activity!!.get().window.decorView): List<T> =
        allViews(root).filterIsInstance<T>().filter { it.isShown }

    /** The list of the visible screen whose items satisfy [predicate]. */
    private fun list(predicate: (List<*>) -> Boolean): RecyclerView? =
        views<RecyclerView>().firstOrNull { (it.adapter as? DelegationAdapter)?.items?.let(predicate) == true }

    private fun click(view: View) {
        // A tap well after start-up, as a user's would be (some listeners drop taps closer than 0.5 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Signed in, from the launcher to the home feed, until the feed shows the server's data. */
    private fun openHome(): RecyclerView {
        app.signIn()
        app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        var feed: RecyclerView? = null
        assertTrue(app.waitUntil { list { items -> items.any { it is BrandsCollection } }?.also { feed = it } != null })
        app.idle()
        return feed!!
    }

    private fun openBrandPage(): RecyclerView {
        val feed = openHome()
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        app.idle()
        val brands = views<RecyclerView>().first { it.id == R.id.recyclerViewBrands }
        click(brands.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.brand))
        var page: RecyclerView? = null
        assertTrue(app.waitUntil { list { items -> items.any { it is CollectionUiModel } }?.also { page = it } != null })
        app.idle()
        return page!!
    }

    /** J11: the feed shows the server's banners, sections, popular items and brands; a product opens. */
    @Test
    fun homeShowsServerFeedAndOpensProduct() {
        val feed = openHome()
        val home = serverHome()
        val items = (feed.adapter as DelegationAdapter).items
        assertEquals(home.banners.size, (items.filterIsInstance<BannersList>().single()).banners.size)
        assertEquals(home.sections.map { it.id }, items.filterIsInstance<SectionUiModel>().map { it.id })
        val popular = items.filterIsInstance<HomeCollection>().first { it.titleResId == R.string.home_popular_items_title }
        assertEquals(home.popularItems.map { it.id }, popular.items.map { (it as ItemUiModel).productId })
        assertEquals(home.brands.size, items.filterIsInstance<BrandsCollection>().single().brands.size)
        app.screenshot("home_feed")

        click(views<ProductItemView>().first())
        assertTrue(app.waitForDestination(R.id.product))
    }

    /** J12: a section's "see all" opens the section grid; share sends the shop link; a product opens. */
    @Test
    fun sectionShowsGridSharesAndOpensProduct() {
        openHome()
        val section = serverHome().sections.first()
        click(views<View>().first { it.id == R.id.buttonSeeAll })
        assertTrue(app.waitForDestination(R.id.section))
        var grid: RecyclerView? = null
        assertTrue(app.waitUntil { list { items -> items.any { it is ItemUiModel } }?.also { grid = it } != null })
        val shown = (grid!!.adapter as DelegationAdapter).items.filterIsInstance<ItemUiModel>().map { it.productId }
        assertEquals((section.collection?.items ?: section.items.orEmpty()).map { it.id }, shown)
        app.screenshot("section")

        val activity = app.activity!!.get()
        shadowOf(activity).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(section.sectionUrl!!))

        click(views<ProductItemView>().first())
        assertTrue(app.waitForDestination(R.id.product))
    }

    /** J14: a brand of the feed opens its page with that brand's collections from the server. */
    @Test
    fun brandPageShowsItsCollections() {
        val page = openBrandPage()
        val brandId = app.navController.currentBackStackEntry!!.arguments!!.getInt("brandId")
        val expected = runBlocking { GlobalContext.get().get<CategoriesApi>().getBrand(brandId) }.collections.map { it.id }
        assertEquals(expected, (page.adapter as DelegationAdapter).items.map { (it as CollectionUiModel).id })
        app.screenshot("brand")
    }

    /** J13: a collection opened from a brand page shows its products; share sends its link; a product opens. */
    @Test
    fun collectionShowsGridSharesAndOpensProduct() {
        val page = openBrandPage()
        val collection = (page.adapter as DelegationAdapter).items.first() as CollectionUiModel
        click(views<View>(page).first { it.id == R.id.textViewMore })
        assertTrue(app.waitForDestination(R.id.collection))
        var grid: RecyclerView? = null
        assertTrue(app.waitUntil {
            list { items -> items.isNotEmpty() && items.all { it is ItemUiModel } }?.also { grid = it } != null
        })
        assertEquals(collection.items.map { it.productId },
            (grid!!.adapter as DelegationAdapter).items.map { (it as ItemUiModel).productId })
        app.screenshot("collection")

        val activity = app.activity!!.get()
        shadowOf(activity).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(collection.url))

        click(views<ProductItemView>().first())
        assertTrue(app.waitForDestination(R.id.product))
    }

    /** J34: a product opened from the feed is recorded and then shown among the recently viewed. */
    @Test
    fun viewedProductAppearsInRecentlyViewed() {
        openHome()
        val product = views<ProductItemView>().first()
        click(product)
        assertTrue(app.waitForDestination(R.id.product))
        app.idle(1000)
        app.activity!!.get().onBackPressed()
        assertTrue(app.waitForDestination(R.id.home))
        assertTrue(app.waitUntil {
            list { items -> items.any { it is HomeCollection && it.titleResId == R.string.home_viewed_items_title } } != null
        })
    }
}
