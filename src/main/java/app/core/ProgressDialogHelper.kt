package app.core

import android.app.Activity

/**
 * Shows a progress dialog over [activity].
 */
class ProgressDialogHelper(private val activity: Activity)
