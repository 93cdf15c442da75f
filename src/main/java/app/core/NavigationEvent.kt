/*
 * Back and close navigation signals, made Parcelable so they can be stored in a Bundle.
 */
package app.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NavigationEvent : Parcelable {

    @Parcelize
    object BackEvent : NavigationEvent()

    @Parcelize
    object CloseEvent : NavigationEvent()
}
