package ru.evsarix.evsarix.home

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.EmptyListItem
import app.core.FavoritesRepository
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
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
import org.robolectric.shadows.ShadowDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.favorites.FavoriteUiModel
import ru.evsarix.evsarix.start.AppHarness

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesTest {
    @get:Rule
    val app = AppHarness()

    private val api get() = GlobalContext.get().get<CategoriesApi>()
    private val favorites get() = GlobalContext.get().get<FavoritesRepository>()

    private fun items(): List<*> {
        val screen = app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!
            .childFragmentManager.primaryNavigationFragment!!
        val list = screen.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList<Any>()
        return (list.adapter as ListDelegationAdapter<*>).items as? List<*> ?: emptyList<Any>()
    }

    private fun click(view: View) {
        // well after start-up, as a user's tap would be (the app drops taps closer than 0.5 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** J20: the profile's favourites list the server's; a product opens, its heart removes it; clear all leaves the empty state. */
    @Test
    fun favoritesListOpenProductAndClearAll() {
        app.signIn()
        runBlocking { api.addToFavorites(1); api.addToFavorites(5) }
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        activity.findViewById<View>(R.id.profile)!!.performClick()
        assertTrue(app.waitForDestination(R.id.profile))
        click(activity.findViewById(R.id.button_profile_favorites)!!)
        assertTrue(app.waitForDestination(R.id.favorites))
        assertTrue(app.waitUntil { items().isNotEmpty() })
        assertEquals(listOf("Куртка пуховая", "Кружка термо"), items().map { (it as FavoriteUiModel).name })
        // the local ids follow the server's list (the product screen's heart reads them)
        assertTrue(runBlocking { favorites.isFavoriteProduct(5) })
        app.idle()
        app.screenshot("favorites")

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals("Куртка пуховая", list.getChildAt(0).findViewById<TextView>(R.id.textViewFavoriteName)!!.text.toString())
        click(list.getChildAt(0).findViewById(R.id.imageViewFavorite)!!)
        assertTrue(app.waitForDestination(R.id.product))
        // the product page's heart takes it out of the favourites; back, the list no longer holds it
        app.idle(1000)
        shadowOf(activity).clickMenuItem(R.id.menu_add_to_favorites)
        assertTrue(app.waitUntil { runBlocking { api.fetchFavorites() }.map { it.itemId } == listOf(5) })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitForDestination(R.id.favorites))
        assertTrue(app.waitUntil { items().map { (it as? FavoriteUiModel)?.name } == listOf("Кружка термо") })

        shadowOf(activity).clickMenuItem(R.id.menu_clear_favorites)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.waitUntil { items().singleOrNull() is EmptyListItem })
        assertEquals(emptyList<Any>(), runBlocking { api.fetchFavorites() })
        assertTrue(!runBlocking { favorites.isFavoriteProduct(5) })
        app.screenshot("favorites_empty")
    }
}
