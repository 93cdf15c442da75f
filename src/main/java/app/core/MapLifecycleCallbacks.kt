/*
 * Fragment lifecycle callbacks that relay each lifecycle step of any fragment implementing
 * BottomSheetBehaviorProvider to that fragment's map view. Other fragments, and a null map view,
 * are passed over without effect.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.evsarix.evsarix.ui.campaigns.points.BottomSheetBehaviorProvider

/** Hands a map screen's lifecycle on to its map view, which the map SDKs require. */
object MapLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Forwarded at view creation, so the saved state reaches the map view before it is started.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        (f as? BottomSheetBehaviorProvider)?.mapView?.onCreate(savedInstanceState)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        (f as? BottomSheetBehaviorProvider)?.mapView?.onStart()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        (f as? BottomSheetBehaviorProvider)?.mapView?.onResume()
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        (f as? BottomSheetBehaviorProvider)?.mapView?.onPause()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        (f as? BottomSheetBehaviorProvider)?.mapView?.onStop()
    }

    /**
     * Tied to the view and not to the fragment, so it pairs with the onCreate sent when the view
     * was created, and a view rebuilt from the back stack gets its own create and destroy.
     */
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        (f as? BottomSheetBehaviorProvider)?.mapView?.onDestroy()
    }
}
