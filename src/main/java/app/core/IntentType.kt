package app.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a launch intent's "data" extra holds.
 */
sealed class IntentType : Parcelable {
    /**
     * These objects carry no fields; they only name the payload's kind.
     */
    @Parcelize
    object Auth : IntentType()

    @Parcelize
    object Link : IntentType()
}
