package app.core

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * On the given IME action hides the keyboard and/or clears the field's focus.
 */
class EditorActionListener(
    private val imeAction: Int,
    private val hideKeyboard: Boolean,
    private val editText: EditText,
    private val clearFocus: Boolean
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != imeAction) return false
        if (hideKeyboard) {
            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(editText.windowToken, 0)
        }
        if (clearFocus) editText.clearFocus()
        return true
    }
}
