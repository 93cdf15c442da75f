package app.core

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models the app's string resources without holding a screen's context.
 */
class ResourceProvider(private val context: Context) {

    /**
     * formatArgs fill the string's format placeholders in the order given.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)
}
