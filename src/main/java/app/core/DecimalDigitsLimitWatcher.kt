/*
 * Text watcher that limits input to two digits after the last decimal point by deleting the newest
 * trailing digit after each edit that goes past the limit.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import com.github.ajalt.timberkt.i
import timber.log.Timber

class DecimalDigitsLimitWatcher : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null ||
            editable.isBlank() ||
            !editable.contains('.')
        ) {
            return
        }

        val last = editable.last()
        val lastIndex = editable.lastIndex

        var dotIndex = -1
        // Scans from the end, so dotIndex is the last '.' in the text.
        for (i in editable.indices.reversed()) {
            if (editable[i] == '.') {
                dotIndex = i
                break
            }
        }
        if (Timber.treeCount > 0) {
            i {
                "last: $last, lastIndex: $lastIndex, dotIndex: $dotIndex"
            }
        }
        val isNumber = last.isDigit()
        // Only the final character is removed. For example, in "12.345" lastIndex 5 minus dotIndex
        // 2 is 3, which is over 2, so the 5 is deleted, leaving "12.34".
        if (isNumber &&
            lastIndex - dotIndex > 2
        ) {
            editable.delete(lastIndex, lastIndex + 1)
        }
    }
}
