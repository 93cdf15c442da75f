// Stand-in for input-mask-android (com.redmadrobot.inputmask), which no registry here serves.
// A TextWatcher (and focus listener) that formats what is typed into its field by the mask it is given (or the
// affine format that fits the text best), keeps the caret after the characters typed, and reports the extracted
// value and whether the mask is filled to its ValueListener.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.core.CaretString
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.helper.calculateAffinityOfMask
import com.redmadrobot.inputmask.model.Notation

open class MaskedTextChangedListener(
    primaryFormat: String,
    affineFormats: List<String>,
    customNotations: List<Notation>,
    private val affinityCalculationStrategy: AffinityCalculationStrategy,
    private val autocomplete: Boolean,
    private val autoskip: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val primaryMask = Mask(primaryFormat, customNotations)
    private val affineMasks = affineFormats.map { Mask(it, customNotations) }

    private var afterText = ""
    private var caretPosition = 0
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (editing) return
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        if (editing) return
        val deletion = before > 0 && count == 0
        val gravity = if (deletion) {
            CaretString.CaretGravity.CaretGravityBackward(autoskip)
        } else {
            CaretString.CaretGravity.CaretGravityForward(autocomplete)
        }
        val caret = if (deletion) cursorPosition else cursorPosition + count
        val result = apply(CaretString(text.toString(), caret, gravity))
        afterText = result.formattedText.string
        caretPosition = result.formattedText.caretPosition
        listener?.onTextChanged(text, cursorPosition, before, count)
        valueListener?.onTextChanged(result.complete, result.extractedValue, afterText)
    }

    override fun afterTextChanged(edit: Editable?) {
        if (editing) return
        if (edit != null && edit.toString() != afterText) {
            editing = true
            edit.replace(0, edit.length, afterText)
            editing = false
        }
        field.setSelection(caretPosition.coerceIn(0, field.text.length))
        listener?.afterTextChanged(edit)
    }

    /** With autocomplete, an empty field shows the mask's leading fixed characters when it gains focus. */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!autocomplete || !hasFocus) return
        val text = field.text.toString()
        if (text.isNotEmpty()) return
        val result = apply(CaretString(text, 0, CaretString.CaretGravity.CaretGravityForward(true)))
        caretPosition = result.formattedText.caretPosition
        field.setText(result.formattedText.string)
        field.setSelection(result.formattedText.caretPosition.coerceIn(0, field.text.length))
        valueListener?.onTextChanged(result.complete, result.extractedValue, field.text.toString())
    }

    private fun apply(text: CaretString): Mask.Result {
        val mask = if (affineMasks.isEmpty()) primaryMask else (listOf(primaryMask) + affineMasks)
            .maxByOrNull { affinityCalculationStrategy.calculateAffinityOfMask(it, text) }!!
        return mask.apply(text)
    }
}
