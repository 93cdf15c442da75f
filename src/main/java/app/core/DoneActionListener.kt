/*
 * Editor-action listener for the Done key: it clears focus from the held edit text and hides the
 * soft keyboard.
 */
package app.core

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

// Only the edit text is kept; the other constructor arguments are ignored.
class DoneActionListener(
    code: Int,
    flag: Boolean,
    val editText: EditText,
    extraFlag: Boolean
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus()
            editText.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(editText.windowToken, 0)
            // Returning true marks Done as consumed. Any other action returns false, so the view's
            // default handling still runs.
            return true
        }
        return false
    }

}
