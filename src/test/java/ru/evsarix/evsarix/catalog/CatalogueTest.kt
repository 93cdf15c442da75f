/*
 * Robolectric tests that drive the catalogue tab of the home screen through AppHarness.
 * openCatalogue signs in, launches the app, taps tab 1 and waits until a CategoriesFragment has a
 * view. items reads that fragment's list, and type enters a search query and then advances the
 * main looper by 300 ms. The tests check the category list and the path into a category and then a
 * collection, search results and clearing them, back handling, and search mode surviving when the
 * activity's state is parcelled and the activity is rebuilt.
 */
package ru.evsarix.evsarix.catalog

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.widget.EditText
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.core.CategoriesApi
import app.core.DelegationAdapter
import app.core.ItemUiModel
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import ru.evsarix.evsarix.models.home.CollectionUiModel
import app.core.EmptyListItem
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.categories.SearchResultUiModel
import ru.evsarix.evsarix.models.category.CategoryUiModel
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.ui.categories.CategoriesFragment
import ru.evsarix.evsarix.ui.main.MainActivity
import ru.evsarix.evsarix.view.SearchView

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CatalogueTest {
    /**
     * Supplies sign-in, launch, taps, polling, screenshots and the activity controller that every
     * test here uses.
     */
    @get:Rule
    val app = AppHarness()

    /** Opens the catalogue tab of the home screen by tapping it, and returns its screen. */
    private fun openCatalogue(): CategoriesFragment {
        // StartTest shows that a signed-in launch reaches home, and the next assertion waits for
        // home.
        app.signIn()
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        // Tab index 1 is the catalogue. The search test later expects back to move the selection
        // to index 0.
        app.tap(tabs.getTabAt(1)!!.view)
        lateinit var screen: CategoriesFragment
        assertTrue(app.waitUntil {
            // The fragment can be nested inside child fragment managers, so every level is
            // flattened before taking the first CategoriesFragment.
            val found = activity.supportFragmentManager.fragments.flatMap(::allFragments).filterIsInstance<CategoriesFragment>().firstOrNull()
            // screen is set only once the view exists. If waitUntil times out, assertTrue fails
            // before the lateinit is read.
            if (found?.view != null) screen = found
            found?.view != null
        })
        return screen
    }

    /**
     * Depth-first, with each parent before its children: a fragment with children A and B, neither
     * of which has children, yields [fragment, A, B].
     */
    private fun allFragments(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::allFragments)

    /**
     * Throws if the view is gone or the adapter is not a DelegationAdapter. Callers poll it only
     * after openCatalogue has seen the view.
     */
    private fun CategoriesFragment.items() = (requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as DelegationAdapter).items

    private fun CategoriesFragment.type(query: String) {
        val input = requireView().findViewById<EditText>(R.id.edit_text_search)!!
        input.requestFocus()
        input.setText(query)
        // the view model waits out its debounce on the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The catalogue tab lists the server's categories; a category shows its collections, a collection its products. */
    @Test
    fun catalogueListsTheServersCategories() {
        val screen = openCatalogue()
        // The list starts empty until the first load arrives, so the test waits before reading
        // names.
        assertTrue(app.waitUntil { screen.items().isNotEmpty() })
        // The order is checked as well as the names.
        assertEquals(listOf("Одежда", "Обувь и сумки", "Для дома"), screen.items().map { (it as CategoryUiModel).name })
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The adapter can hold items before the rows are laid out, so the test waits until there
        // are three children before reading row 0.
        assertTrue(app.waitUntil { recycler.childCount == 3 })
        assertEquals("Одежда", recycler.getChildAt(0).findViewById<TextView>(R.id.textViewCategoryName)!!.text.toString())
        app.screenshot("catalogue")

        // A category opens its collections from the server, each row under its name and description;
        // a collection opens its products.
        app.tap(recycler.getChildAt(0))
        assertTrue(app.waitForDestination(R.id.category))
        // Calls the API resolved from Koin, blocking the test thread, so the screen is checked
        // against the same server data. The !! fails the test if the details are null.
        val expected = runBlocking { GlobalContext.get().get<CategoriesApi>().getCategoryDetails(1) }!!.collections
        lateinit var collections: List<*>
        // also keeps each polled list, so after the wait collections holds the non-empty list that
        // was seen.
        assertTrue(app.waitUntil { shownItems().also { collections = it }.isNotEmpty() })
        assertEquals(expected.map { it.id }, collections.map { (it as CollectionUiModel).id })
        // Takes the first header found in the activity's view tree, which is compared with the
        // first expected collection.
        val row = app.activity!!.get().findViewById<View>(R.id.layoutItemCollectionHeader)!!
        assertEquals(expected.first().name, row.findViewById<TextView>(R.id.textViewName)!!.text.toString())
        assertEquals(expected.first().description, row.findViewById<TextView>(R.id.textViewDescription)!!.text.toString())
        app.screenshot("category")
        app.tap(app.activity!!.get().findViewById(R.id.textViewMore)!!)
        assertTrue(app.waitForDestination(R.id.collection))
        val collection = collections.first() as CollectionUiModel
        // Compares productIds in order. Any entry that is not an ItemUiModel maps to null, so the
        // lists cannot match while such an entry is present.
        assertTrue(app.waitUntil { shownItems().map { (it as? ItemUiModel)?.productId } == collection.items.map { it.productId } })
    }

    /** The items of the list on the screen now shown. */
    private fun shownItems(): List<*> {
        // The nav host's primary navigation fragment is the current destination. A missing
        // fragment, view, recycler or DelegationAdapter yields an empty list, so waitUntil keeps
        // polling instead of throwing.
        val screen = app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!
            .childFragmentManager.primaryNavigationFragment ?: return emptyList<Any>()
        return (screen.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? DelegationAdapter)?.items.orEmpty()
    }

    /** A query lists the server's matches; clearing returns to the categories; no match shows the empty state. */
    @Test
    fun searchListsMatchesAndClearsBackToCategories() {
        val screen = openCatalogue()
        assertTrue(app.waitUntil { screen.items().isNotEmpty() })

        screen.type("куртка")
        assertTrue(app.waitUntil { screen.items().firstOrNull() is SearchResultUiModel })
        assertEquals(listOf("Куртка пуховая"), screen.items().map { (it as SearchResultUiModel).name })
        app.screenshot("search")

        // Clearing the input should bring back the categories without any back press.
        app.tap(screen.requireView().findViewById(R.id.button_clear_input)!!)
        assertTrue(app.waitUntil { screen.items().firstOrNull() is CategoryUiModel })

        screen.type("несуществующее")
        // A query with no match shows an EmptyListItem as the first item instead of an empty list.
        assertTrue(app.waitUntil { screen.items().firstOrNull() is EmptyListItem })
        app.screenshot("search_empty")

        // Back closes the search, then turns to Главная; back there leaves the app.
        val activity = app.activity!!.get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        // The first back press only closes the search; the tab stays at 1.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitUntil { screen.items().firstOrNull() is CategoryUiModel })
        assertEquals(1, tabs.selectedTabPosition)
        // The second back press switches to tab 0, and the third finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitUntil { tabs.selectedTabPosition == 0 })
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The search mode comes back when the system restores the catalogue from its parcelled state (the process was killed). */
    @Test
    fun searchModeOutlivesTheProcess() {
        val screen = openCatalogue()
        screen.type("куртка")
        // Typing alone is enough to make the SearchView active, and this is checked before the
        // state is saved.
        assertTrue(screen.requireView().findViewById<SearchView>(R.id.searchView)!!.active)
        val saved = Bundle()
        app.activity!!.pause().saveInstanceState(saved).stop().destroy()
        // Rewinding to position 0 lets createFromParcel read from the start, so the view states
        // inside are rebuilt from their parcelled form.
        val parcel = Parcel.obtain().apply { saved.writeToParcel(this, 0); setDataPosition(0) }
        // Without the app's class loader, app classes such as SearchSavedState inside the bundle
        // could not be unparcelled.
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = MainActivity::class.java.classLoader }
        // The new controller replaces app.activity, so later harness calls act on the rebuilt
        // activity.
        app.activity = Robolectric.buildActivity(MainActivity::class.java).create(restored).start()
            .restoreInstanceState(restored).postCreate(restored).resume().visible()
        assertTrue(app.waitUntil {
            // isShown requires the view and all its ancestors to be visible, so an active
            // SearchView that is hidden does not count.
            app.activity!!.get().findViewById<SearchView>(R.id.searchView)?.takeIf { it.isShown }?.active == true
        })
    }
}
