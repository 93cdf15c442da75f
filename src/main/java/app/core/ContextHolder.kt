package app.core

import android.content.Context

/**
 * A view model that keeps the given Android context.
 */
class ContextHolder(val context: Context) : ViewModelBase()
