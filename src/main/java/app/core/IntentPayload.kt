package app.core

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "data" extra of a launch intent, by its [IntentType].
 */
sealed class IntentPayload : Parcelable {
    /**
     * Parcelable, so the payload can travel in the intent's extras.
     */
    @Parcelize
    data class Auth(val title: String, val message: String) : IntentPayload()

    @Parcelize
    data class Link(val link: Uri) : IntentPayload()
}
