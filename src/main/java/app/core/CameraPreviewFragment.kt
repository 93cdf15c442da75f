package app.core

import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * A headless fragment that keeps the screen on while the camera preview of its parent shows.
 */
class CameraPreviewFragment : Fragment() {
    override fun onResume() {
        super.onResume()
        // activity is null when detached, and then the flag is not set.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        // Cleared on pause, so the flag holds only while the fragment is resumed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }
}
