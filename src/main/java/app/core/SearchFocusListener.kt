package app.core

import android.view.View
import ru.evsarix.evsarix.view.SearchView

/** Focus on the input turns search mode on. */
class SearchFocusListener(private val searchView: SearchView) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus never leaves search mode; only gaining focus switches it on.
        if (hasFocus) searchView.setSearchMode(true)
        searchView.focusListener?.invoke(hasFocus)
        searchView.updateClearButton()
    }
}
