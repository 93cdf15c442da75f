package app.core

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The view of the menu item [itemId] of the bottom navigation.
 */
fun BottomNavigationView.getItemView(itemId: Int): View = findViewById<View>(itemId)!!
