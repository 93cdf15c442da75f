/*
 * Shows a payment page in a portrait web view and closes itself with RESULT_OK once a page from
 * the shop site finishes loading. The caller passes the page address under KEY_URL. onCreate sets
 * up the toolbar first, then the web view, whose PaymentWebViewClient watches each finished page.
 * Leaving by back or by the toolbar arrow sets no result, so the caller gets the Activity default,
 * RESULT_CANCELED.
 */
package ru.evsarix.evsarix.ui.webview

import by.kirich1409.viewbindingdelegate.viewBinding
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.core.ProgressWebChromeClient
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ActivityWebViewBinding

@SuppressLint("SetJavaScriptEnabled")
internal class PaymentWebViewActivity : AppCompatActivity() {
    /**
     * Read on first use; an intent without KEY_URL throws here.
     */
    private val url by lazy { intent.getStringExtra(KEY_URL)!! }
    private val binding: ActivityWebViewBinding by viewBinding(
        ActivityWebViewBinding::class.java,
        R.id.root_layout
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The binding looks up root_layout in the content view, so this call must come before any
        // use of binding.
        setContentView(R.layout.activity_web_view)

        binding.toolbar.run {
            setNavigationOnClickListener { onBackPressed() }
            setSupportActionBar(this)
            supportActionBar?.run {
                setTitle(R.string.order_payment_toolbar_title)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // Matches the 0 to 100 scale of web view load progress.
        binding.progressBar.max = 100
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webChromeClient = ProgressWebChromeClient(binding.progressBar)
            webViewClient = PaymentWebViewClient()

            loadUrl(this@PaymentWebViewActivity.url)
        }
    }

    // setSupportActionBar sends the toolbar's arrow to the action bar's home item, which names no parent: back, as its listener does.
    override fun onSupportNavigateUp(): Boolean = true.also { onBackPressed() }

    private inner class PaymentWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false // allow to load all urls but react in interested ones
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // returning to the shop site means the payment flow is over
            if (url != null && isShopUrl(url)) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        private fun isShopUrl(url: String): Boolean {
            val uri = Uri.parse(url)
            return uri.scheme.equals("https", ignoreCase = true) &&
                uri.host.equals("shop.example", ignoreCase = true)
        }
    }

    companion object {
        const val KEY_URL = "arg:url"
    }
}
