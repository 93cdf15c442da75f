/*
 * Runs the favourites screen against the stub server: three favourites are seeded through
 * CategoriesApi, the screen is opened from the profile, then the list, a swipe removal, the
 * product page's heart and clear all are checked. Each change is verified in three places: the
 * adapter's items, the server's list from fetchFavorites, and the local ids from
 * FavoritesRepository.isFavoriteProduct. api and favorites are getters resolved from Koin on each
 * use, so they reach the app's instances once it has started. Touch gestures are built from raw
 * MotionEvents and the main looper is idled so animations and removals complete.
 */
package ru.evsarix.evsarix.home

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
import java.time.Duration
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.cart.descendants
import ru.evsarix.evsarix.data.model.ui.favorites.FavoriteUiModel
import ru.evsarix.evsarix.start.AppHarness

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesTest {
    /**
     * A fresh app per test through the JUnit rule.
     */
    @get:Rule
    val app = AppHarness()

    private val api get() = GlobalContext.get().get<CategoriesApi>()
    private val favorites get() = GlobalContext.get().get<FavoritesRepository>()

    /**
     * Reads the model items of the list on the screen now shown; it is empty while that screen has
     * no view or recycler yet, so waitUntil keeps polling.
     */
    private fun items(): List<*> {
        val screen = app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!
            .childFragmentManager.primaryNavigationFragment!!
        val list = screen.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList<Any>()
        return (list.adapter as ListDelegationAdapter<*>).items as? List<*> ?: emptyList<Any>()
    }

    /** The row texts a user reads, with the prices' narrow spaces as plain spaces. */
    private fun TextView.shown() = text.toString().replace('\u202F', ' ').replace('\u00A0', ' ')

    /** Drags [row] of [list] leftwards across its width, as a finger swipes it away. */
    private fun swipeLeft(list: RecyclerView, row: View) {
        // The touch row sits at the row's vertical centre, in the list's coordinates.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // All events share the down time as start, and event times advance 10 ms a step, so the
        // drag has a speed the swipe handling can read.
        fun touch(action: Int, x: Float, at: Long) = list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, row.width - 10f, 0)
        // Ten moves of a tenth of the width each carry the finger from 10 px inside the right edge
        // to 10 px left of the start; the up lands a full width to the left.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, row.width - 10f - step * row.width / 10f, step * 10L)
        touch(MotionEvent.ACTION_UP, -row.width.toFloat(), 110)
        // Idling a second lets the swipe animation and the removal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The profile's favourites list the server's; a swipe removes one, a product opens, its heart removes it; clear all leaves the empty state. */
    @Test
    fun favoritesListOpenProductAndClearAll() {
        app.signIn()
        // Added as 2, 1, 5; the list below shows the cap, jacket and mug in that order, so the cap
        // is id 2 and the mug id 5.
        runBlocking { api.addToFavorites(2); api.addToFavorites(1); api.addToFavorites(5) }
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        app.tap(activity.findViewById(R.id.profile)!!)
        assertTrue(app.waitForDestination(R.id.profile))
        app.tap(activity.findViewById(R.id.button_profile_favorites)!!)
        assertTrue(app.waitForDestination(R.id.favorites))
        assertTrue(app.waitUntil { items().isNotEmpty() })
        assertEquals(listOf("Шапка вязаная", "Куртка пуховая", "Кружка термо"), items().map { (it as FavoriteUiModel).name })
        // the local ids follow the server's list (the product screen's heart reads them)
        assertTrue(runBlocking { favorites.isFavoriteProduct(2) })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits for two laid-out rows, the first being the cap.
        assertTrue(app.waitUntil { list.childCount == 2 })
        // a swipe takes the cap out of the list, on the server and in the local ids
        swipeLeft(list, list.getChildAt(0))
        assertTrue(app.waitUntil { items().map { (it as FavoriteUiModel).name } == listOf("Куртка пуховая", "Кружка термо") })
        // The server's list loses id 2 and keeps 1 and 5 in order.
        assertTrue(app.waitUntil { runBlocking { api.fetchFavorites() }.map { it.itemId } == listOf(1, 5) })
        assertTrue(app.waitUntil { !runBlocking { favorites.isFavoriteProduct(2) } })
        assertTrue(app.waitUntil { list.childCount == 2 })
        val row = list.getChildAt(0)
        assertEquals("Куртка пуховая", row.findViewById<TextView>(R.id.textViewFavoriteName)!!.shown())
        // The price reads with plain spaces after shown() normalises them.
        assertEquals("8 990 ₽", row.findViewById<TextView>(R.id.textViewFavoritePrices)!!.shown())
        assertEquals("Распродажа", row.findViewById<TextView>(R.id.labelFavorite)!!.shown())
        assertEquals("990 ₽", list.getChildAt(1).findViewById<TextView>(R.id.textViewFavoritePrices)!!.shown())
        app.screenshot("favorites")

        // Tapping the row's image opens the product page.
        app.tap(row.findViewById(R.id.imageViewFavorite)!!)
        assertTrue(app.waitForDestination(R.id.product))
        // the product page's heart takes it out of the favourites; back, the list no longer holds it
        assertTrue(app.waitUntil {
            activity.window.decorView.descendants().any { it is TextView && it.isShown && it.text == "Куртка пуховая" }
        })
        // On the product page the favourites menu item takes the jacket off, leaving only id 5 on
        // the server.
        shadowOf(activity).clickMenuItem(R.id.menu_add_to_favorites)
        assertTrue(app.waitUntil { runBlocking { api.fetchFavorites() }.map { it.itemId } == listOf(5) })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitForDestination(R.id.favorites))
        // Back on the list, only the mug remains.
        assertTrue(app.waitUntil { items().map { (it as? FavoriteUiModel)?.name } == listOf("Кружка термо") })

        shadowOf(activity).clickMenuItem(R.id.menu_clear_favorites)
        // Clear all asks for confirmation, and its positive button is tapped.
        app.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(app.waitUntil { items().singleOrNull() is EmptyListItem })
        assertTrue(app.waitUntil {
            // The single empty-state row must be laid out with its title.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)?.findViewById<TextView>(R.id.textViewTitle)?.text == "В избранном пусто"
        })
        assertEquals(emptyList<Any>(), runBlocking { api.fetchFavorites() })
        // The local ids are emptied too, not just the server's list.
        assertTrue(!runBlocking { favorites.isFavoriteProduct(5) })
        app.screenshot("favorites_empty")
    }
}
