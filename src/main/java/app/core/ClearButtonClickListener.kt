/*
 * Empties the given search view's input on each click.
 */
package app.core

import android.view.View
import ru.evsarix.evsarix.view.SearchView

class ClearButtonClickListener(private val searchView: SearchView) : View.OnClickListener {
    override fun onClick(view: View) = searchView.clearInput()
}
