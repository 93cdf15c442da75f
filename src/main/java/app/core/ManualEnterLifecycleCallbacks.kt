package app.core

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Hides the keyboard when the form shows a dialog, so the dialog is not covered. */
class ManualEnterLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        // Any dialog fragment triggers this; one with no activity is skipped.
        if (f is DialogFragment) f.activity?.hideKeyboardFromActivity()
    }
}
