/*
 * Passes the text to the callback as a String on every onTextChanged, or null when the sequence is
 * null. The before and after hooks do nothing.
 */
package ru.evsarix.evsarix.view

import android.text.Editable
import android.text.TextWatcher

internal class ApartmentNumberWatcher(
    private val callback: (String?) -> Unit,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(str: CharSequence?, i: Int, i2: Int, i3: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callback(s?.toString())
    }
}
