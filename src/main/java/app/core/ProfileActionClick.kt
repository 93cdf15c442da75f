/*
 * Handles the two profile actions by index: rating the app through Play's in-app review, or
 * logging out and going to the login screen. Any other index does nothing.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.play.core.review.ReviewManager
import org.koin.android.ext.android.get
import ru.evsarix.evsarix.ui.profile.ProfileFragment

/**
 * Rate the app (0) or log out (1).
 */
class ProfileActionClick(private val index: Int, private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        when (index) {
            0 -> rateApp()
            1 -> {
                // Logout is called before navigating, so the login screen opens after the user has
                // been signed out.
                fragment.viewModel.userRepository.logout()
                fragment.navigator.toLogin()
            }
        }
    }

    /**
     * Play's in-app review flow; where Play can't run it, the store page opens instead.
     */
    private fun rateApp() {
        val activity = fragment.requireActivity()
        val reviewManager: ReviewManager = fragment.get()
        // The request completes asynchronously, and the listener acts on its outcome.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            } else {
                // The store is tried first through its market scheme, and through its web page if
                // no app handles that scheme.
                val uri = Uri.parse("market://details?id=" + activity.packageName)
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
                }
            }
        }
    }
}
