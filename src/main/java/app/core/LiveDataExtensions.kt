package app.core

import androidx.lifecycle.LiveData

/**
 * True while nothing has been posted to the live data yet.
 */
fun LiveData<*>.hasNoValue(): Boolean = value == null
