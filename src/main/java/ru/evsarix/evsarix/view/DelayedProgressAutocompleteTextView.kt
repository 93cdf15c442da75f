/*
 * Autocomplete field that starts filtering after one typed character and waits 750 ms after the
 * last input. It shows an optional progress bar until the filter completes. performFiltering shows
 * the bar and restarts the delayed job, and onFilterComplete hides the bar.
 * setTextAndDismissDropDown sets text without starting a filter.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.ProgressBar
import app.core.BaseAutoCompleteTextView
import app.core.setVisibilityWithDefaults
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DelayedProgressAutocompleteTextView(context: Context, attributeSet: AttributeSet) :
    BaseAutoCompleteTextView(context, attributeSet) {

    /**
     * Held weakly so that this view does not keep the progress bar alive.
     */
    private var progressBarRef: WeakReference<ProgressBar>? = null
    private var filterJob: Job? = null
    private var suppressFiltering = false

    init {
        threshold = 1
    }

    fun setProgressBar(progressBar: ProgressBar) {
        progressBarRef = WeakReference(progressBar)
    }

    override fun onFilterComplete(count: Int) {
        progressBarRef?.get()?.setVisibilityWithDefaults(false)
        super.onFilterComplete(count)
    }

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        // Set only during setTextAndDismissDropDown, so text set there neither shows the progress
        // bar nor starts a filter.
        if (suppressFiltering) return
        progressBarRef?.get()?.setVisibilityWithDefaults(true)
        // debounce: only the last input within 750 ms is filtered
        filterJob?.cancel()
        // Typing a at 0 ms and then ab at 300 ms cancels the first job, so only ab is filtered, at
        // about 1050 ms.
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            delay(750)
            // The filter is started from the main thread, which its results and this view's progress bar belong to.
            withContext(Dispatchers.Main) { super.performFiltering(text, keyCode) }
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setTextAndDismissDropDown(text: String) {
        suppressFiltering = true
        setText(text)
        setSelection(text.length)
        dismissDropDown()
        suppressFiltering = false
    }
}
