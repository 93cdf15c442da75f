package app.core

import android.widget.EditText

/**
 * Sets the text only when it differs, keeping the cursor at its end.
 */
fun setFieldText(editText: EditText, text: String) {
    // Skipping equal text keeps setText from moving the cursor and from firing text watchers
    // again.
    if (editText.text?.toString() == text) return
    editText.setText(text)
    editText.setSelection(editText.text?.length ?: 0)
}
