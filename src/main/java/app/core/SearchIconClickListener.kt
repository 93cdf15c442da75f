package app.core

import android.view.View
import ru.evsarix.evsarix.view.SearchView

/** In search mode the icon is a back button. */
class SearchIconClickListener(private val searchView: SearchView) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every tap goes to handleBack, whatever mode the view is in.
        searchView.handleBack()
    }
}
