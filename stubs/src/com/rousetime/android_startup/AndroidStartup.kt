// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves.
// The base class of a startup: it waits for as many notifications as it has dependencies.
package com.rousetime.android_startup

import com.rousetime.android_startup.dispatcher.Dispatcher
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class AndroidStartup<T> : Startup<T> {

    private val waitCountDown by lazy { CountDownLatch(dependencies()?.size ?: 0) }

    override fun toWait() {
        try {
            waitCountDown.await()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }

    override fun toNotify() = waitCountDown.countDown()

    override fun createExecutor(): Executor = defaultExecutor

    override fun dependencies(): List<Class<out Startup<*>?>?>? = null

    override fun manualDispatch(): Boolean = false

    override fun onDependenciesCompleted(dependency: Startup<*>, result: Any?) = Unit

    override fun registerDispatcher(dispatcher: Dispatcher) = Unit

    private companion object {
        val defaultExecutor: Executor by lazy { Executors.newCachedThreadPool() }
    }
}
