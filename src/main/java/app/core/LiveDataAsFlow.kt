/*
 * Turns a LiveData into a cold Flow: each collection registers a forever-observer on the main
 * thread, passes values through a channel and removes the observer when collection ends.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> LiveData<T>.asFlow(): Flow<T>
        = flow {

    // Conflated, so a slow collector skips older values and receives only the latest.
    val latestData: Channel<T> = Channel(Channel.CONFLATED)

    val observer = object : Observer<T> {

        override fun onChanged(value: T) {

            latestData.offer(value)
        }
    }

    withContext(Dispatchers.Main.immediate) {

        observeForever(observer)
    }

    try {

        for (postValue in latestData) {

            emit(postValue)

        }

    } finally {

        // A cancelled collector cannot suspend here, so removal is launched on its own on the main
        // dispatcher.
        GlobalScope.launch(Dispatchers.Main.immediate) {

            removeObserver(observer)
        }
    }
}
