package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Opens the support page in the in-app web view.
 */
class SupportLinkClickListener(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        // Uses a global action, which any destination in the graph can take.
        fragment.findNavController().navigate(ActionGlobalWebViewActivity(SUPPORT_URL))
    }

    private companion object {
        const val SUPPORT_URL = "https://shop.example/support"
    }
}
