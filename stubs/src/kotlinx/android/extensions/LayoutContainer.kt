package kotlinx.android.extensions

import android.view.View

/**
 * Stand-in for kotlin-android-extensions-runtime's LayoutContainer, the supertype of the
 * adapterdelegates4 layout-container view holder.
 */
interface LayoutContainer {
    val containerView: View?
}
