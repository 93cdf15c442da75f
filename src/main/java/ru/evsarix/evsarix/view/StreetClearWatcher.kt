/*
 * Calls onClear each time an edit empties the street field. A null sequence is skipped, because
 * its null length does not equal 0.
 */
package ru.evsarix.evsarix.view

import android.text.Editable
import android.text.TextWatcher

internal class StreetClearWatcher(
    private val onClear: () -> Unit,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s?.length == 0) {
            onClear()
        }
    }
}
