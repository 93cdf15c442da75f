package app.core

import android.content.Context
import androidx.annotation.StringRes

class ResourceProvider(private val context: Context) {

    fun getString(@StringRes resId: Int, vararg args: Any): String = context.getString(resId, *args)
}
