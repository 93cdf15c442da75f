/*
 * Mirrors WebView loading progress onto a progress bar, passing whether loading is unfinished to
 * setVisibilityWithDefaults.
 */
package app.core

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import java.lang.ref.WeakReference

class ProgressWebChromeClient(
    progressBar: ProgressBar
) : WebChromeClient() {

    /**
     * Held weakly; once the bar is collected, updates are skipped.
     */
    private val progressBarRef = WeakReference(progressBar)

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBarRef.get()?.apply {
            setProgress(newProgress)
            setVisibilityWithDefaults(newProgress != 100)
        }
    }
}
