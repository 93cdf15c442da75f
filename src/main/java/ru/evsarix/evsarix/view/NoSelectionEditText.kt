package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class NoSelectionEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    // Keeps the cursor at the end of the text
    override fun onSelectionChanged(start: Int, end: Int) {
        // Every selection change, including taps and drags, is reset to a caret after the last
        // character.
        setSelection(length())
    }
}
