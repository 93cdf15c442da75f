/*
 * Passes each text change in the search field to the search view's input callback and refreshes
 * its clear button.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import ru.evsarix.evsarix.view.SearchView

class SearchTextWatcher(private val searchView: SearchView) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Changes made while the field lacks focus, such as text set from code, are ignored.
        if (searchView.binding.editTextSearch.isFocused) {
            s?.toString()?.let { input ->
                searchView.inputCallback?.invoke(input)
                searchView.updateClearButton()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
