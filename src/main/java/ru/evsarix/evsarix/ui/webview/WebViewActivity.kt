/*
 * Shows any web page in a portrait web view that keeps all navigation inside itself, under a
 * toolbar title chosen by the caller. Callers build the launch intent with createIntent, which
 * fills both extras that the lazy url and toolbarTitle properties read in onCreate. The toolbar
 * arrow and the home item both go back, and a progress bar tracks page loading.
 */
package ru.evsarix.evsarix.ui.webview

import by.kirich1409.viewbindingdelegate.viewBinding
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.appcompat.app.AppCompatActivity
import app.core.ProgressWebChromeClient
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ActivityWebViewBinding

@SuppressLint("SetJavaScriptEnabled")
class WebViewActivity : AppCompatActivity() {
    /**
     * Both extras are required: a missing one throws when onCreate first reads it.
     */
    private val url by lazy { intent.getStringExtra(KeyUrl)!! }
    private val toolbarTitle by lazy { intent.getStringExtra(KeyTitle)!! }
    private val binding: ActivityWebViewBinding by viewBinding(
        ActivityWebViewBinding::class.java,
        R.id.root_layout
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Must come before any binding access, because the binding finds root_layout in this
        // content.
        setContentView(R.layout.activity_web_view)

        binding.toolbar.run {
            setNavigationOnClickListener { onBackPressed() }
            setSupportActionBar(this)
            supportActionBar?.run {
                setTitle(toolbarTitle)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // Matches the 0 to 100 scale of web view load progress.
        binding.progressBar.max = 100
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webChromeClient = ProgressWebChromeClient(binding.progressBar)
            webViewClient = inAppWebViewClient

            loadUrl(this@WebViewActivity.url)
        }
    }

    // setSupportActionBar sends the toolbar's arrow to the action bar's home item, which names no parent: back, as its listener does.
    override fun onSupportNavigateUp(): Boolean = true.also { onBackPressed() }

    companion object {
        private const val KeyUrl = "url"
        private const val KeyTitle = "title"

        // keeps every link inside this web view
        private val inAppWebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }
        }

        /**
         * Puts url and title under the private keys that the lazy properties read, so both are
         * present when onCreate runs.
         */
        fun createIntent(context: Context, url: String, title: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtras(
                bundleOf(KeyUrl to url, KeyTitle to title)
            )
    }
}
