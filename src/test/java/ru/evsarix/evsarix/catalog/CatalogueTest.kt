package ru.evsarix.evsarix.catalog

import android.os.Looper
import android.widget.EditText
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.DelegationAdapter
import app.core.EmptyListItem
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.categories.SearchResultUiModel
import ru.evsarix.evsarix.models.category.CategoryUiModel
import ru.evsarix.evsarix.start.AppHarness
import ru.evsarix.evsarix.ui.categories.CategoriesFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CatalogueTest {
    @get:Rule
    val app = AppHarness()

    /** Opens the catalogue tab of the home screen by tapping it, and returns its screen. */
    private fun openCatalogue(): CategoriesFragment {
        app.signIn()
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        tabs.getTabAt(1)!!.view.performClick()
        lateinit var screen: CategoriesFragment
        assertTrue(app.waitUntil {
            val found = activity.supportFragmentManager.fragments.flatMap(::allFragments).filterIsInstance<CategoriesFragment>().firstOrNull()
            if (found?.view != null) screen = found
            found?.view != null
        })
        return screen
    }

    private fun allFragments(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::allFragments)

    private fun CategoriesFragment.items() = (requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as DelegationAdapter).items

    private fun CategoriesFragment.type(query: String) {
        val input = requireView().findViewById<EditText>(R.id.edit_text_search)!!
        input.requestFocus()
        input.setText(query)
        // the view model waits out its debounce on the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** J15: the catalogue tab lists the server's categories. */
    @Test
    fun catalogueListsTheServersCategories() {
        val screen = openCatalogue()
        assertTrue(app.waitUntil { screen.items().isNotEmpty() })
        assertEquals(listOf("Одежда", "Обувь и сумки", "Для дома"), screen.items().map { (it as CategoryUiModel).name })
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        app.idle()
        assertEquals("Одежда", recycler.getChildAt(0).findViewById<TextView>(R.id.textViewCategoryName)!!.text.toString())
        app.screenshot("j15_catalogue")
    }

    /** J16: a query lists the server's matches; clearing returns to the categories; no match shows the empty state. */
    @Test
    fun searchListsMatchesAndClearsBackToCategories() {
        val screen = openCatalogue()
        assertTrue(app.waitUntil { screen.items().isNotEmpty() })

        screen.type("куртка")
        assertTrue(app.waitUntil { screen.items().firstOrNull() is SearchResultUiModel })
        assertEquals(listOf("Куртка пуховая"), screen.items().map { (it as SearchResultUiModel).name })
        app.screenshot("j16_search")

        screen.requireView().findViewById<android.view.View>(R.id.button_clear_input)!!.performClick()
        assertTrue(app.waitUntil { screen.items().firstOrNull() is CategoryUiModel })

        screen.type("несуществующее")
        assertTrue(app.waitUntil { screen.items().firstOrNull() is EmptyListItem })
        app.screenshot("j16_search_empty")
    }
}
