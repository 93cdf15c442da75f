package app.core

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Publishes [content] as a new one-time [Event]: set at once on the main thread, posted from any
 * other.
 */
infix fun <T> MutableLiveData<Event<T>>.emitSuccess(content: T) {
    val event = Event(content)
    // setValue throws off the main thread. postValue is asynchronous, and only the last value
    // posted before dispatch arrives.
    if (Looper.myLooper() == Looper.getMainLooper()) value = event else postValue(event)
}

fun emitUnitSuccess(liveData: MutableLiveData<Event<Unit>>) {
    liveData.emitSuccess(Unit)
}
