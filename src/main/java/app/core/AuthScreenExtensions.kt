package app.core

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * [version] is an API level, for example Build.VERSION_CODES.O.
 */
fun isSdkAtLeast(version: Int): Boolean = Build.VERSION.SDK_INT >= version

/**
 * The activity that holds the screen's toolbar, or null when the host has none.
 */
fun Fragment.getToolbarHost(): AppCompatActivity? = activity as? AppCompatActivity

/**
 * Same as hideKeyboardFromActivity, including its decor-view fallback.
 */
fun Activity.hideKeyboard() = hideKeyboardFromActivity()
