package app.core

import android.widget.EditText

/**
 * The field shows its text but can't be focused or edited.
 */
@JvmName("makeFieldReadOnly")
fun EditText.makeReadOnly() {
    isFocusable = false
    isFocusableInTouchMode = false
    isCursorVisible = false
    keyListener = null
}

fun makeReadOnly(editText: EditText) = editText.makeReadOnly()

/**
 * Sets the text only when it differs, keeping the cursor at its end.
 */
fun setFieldText(editText: EditText, text: String) {
    if (editText.text?.toString() == text) return
    editText.setText(text)
    editText.setSelection(editText.text?.length ?: 0)
}
