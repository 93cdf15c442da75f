/*
 * Text input that drops its focus when back is pressed while the keyboard is up, then passes the
 * same key on to the default handling.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

internal class ClearFocusEditText(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs) {
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
