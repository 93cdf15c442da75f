/*
 * Builds a plain-text ACTION_SEND intent and opens a chooser with the given title. The intent
 * records the calling package and activity under both the ShareCompat keys and the legacy
 * support-library keys. It then clears any stream, clip data and read-grant flag, so only text is
 * sent.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.core.app.ShareCompat

object ShareHelper {
    fun shareText(activity: Activity, title: String, text: String) {
        val intent = Intent()
            .setAction(Intent.ACTION_SEND)
            .putExtra(ShareCompat.EXTRA_CALLING_PACKAGE, activity.packageName)
            .putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                // The calling activity is the first Activity found while unwrapping the context chain
                for (context in generateSequence<Context>(activity) { (it as? ContextWrapper)?.baseContext }) {
                    // The sequence starts with the activity itself, so the first pass matches and
                    // the break ends the loop at once. Deeper wrappers are only reached for
                    // non-Activity elements.
                    val callingActivityLocal = context as? Activity ?: continue
                    with(callingActivityLocal.componentName) {
                        putExtra(ShareCompat.EXTRA_CALLING_ACTIVITY, this)
                        putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", this)
                    }
                    break
                }
            }

        intent.apply {
            setType("text/plain")
            putExtra(Intent.EXTRA_TEXT, text as CharSequence)
            setAction(Intent.ACTION_SEND)
            // Removing EXTRA_STREAM and nulling clipData leaves no URI attached to the share.
            removeExtra(Intent.EXTRA_STREAM)
            clipData = null
            // Masking with the inverted flag clears only the read-URI grant bit and keeps all
            // other flags.
            flags = flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        }

        // The chooser wraps the intent and uses title as its heading.
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
