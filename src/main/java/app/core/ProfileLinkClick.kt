package app.core

import android.content.Intent
import android.net.Uri
import android.view.View
import ru.evsarix.evsarix.ui.profile.ProfileFragment

/**
 * Opens one of the shop's social pages (Facebook, VK, Instagram, OK) in a browser or the network's app.
 */
class ProfileLinkClick(private val index: Int, private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Index 3 and every index beyond it open the last page.
        val url = when (index) {
            0 -> "https://www.facebook.com/"
            1 -> "https://vk.com/"
            2 -> "https://www.instagram.com/"
            else -> "https://ok.ru/"
        }
        // The system chooses the browser or the network's own app that handles the link.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
