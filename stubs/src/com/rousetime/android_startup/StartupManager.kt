// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves.
// Runs the startups it is given in dependency order: a startup whose create() is not called on the main thread runs
// on its executor and first waits for its dependencies; await() waits for those that the main thread waits on.
package com.rousetime.android_startup

import android.content.Context
import android.util.Log
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<Startup<*>>,
    private val config: StartupConfig?
) {

    private var awaitLatch: CountDownLatch? = null

    fun start(): StartupManager {
        check(awaitLatch == null) { "start() was called twice" }
        val sorted = sort(startups)
        val children = mutableMapOf<Class<*>, MutableList<Startup<*>>>()
        for (startup in sorted) {
            startup.dependencies()?.forEach { children.getOrPut(it!!) { mutableListOf() }.add(startup) }
        }
        val latch = CountDownLatch(sorted.count { it.waitOnMainThread() && !it.callCreateOnMainThread() })
        awaitLatch = latch
        for (startup in sorted) {
            val task = Runnable {
                startup.toWait()
                val start = System.nanoTime()
                try {
                    val result = startup.create(context)
                    log(LoggerLevel.DEBUG, "${startup.javaClass.simpleName} done in ${(System.nanoTime() - start) / 1000000L} ms")
                    children[startup.javaClass]?.forEach { child ->
                        child.onDependenciesCompleted(startup, result)
                        if (startup.manualDispatch()) startup.registerDispatcher(child) else child.toNotify()
                    }
                } finally {
                    if (startup.waitOnMainThread() && !startup.callCreateOnMainThread()) latch.countDown()
                }
            }
            val executor = startup.createExecutor()
            if (startup.callCreateOnMainThread() || executor == null) task.run() else executor.execute(task)
        }
        return this
    }

    /** Waits, at most the configured timeout, for the startups that the main thread waits on. */
    fun await() {
        val latch = checkNotNull(awaitLatch) { "await() before start()" }
        if (!latch.await(config?.amount ?: DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)) {
            log(LoggerLevel.ERROR, "startups still running after the await timeout")
        }
    }

    private fun log(level: LoggerLevel, message: String) {
        if ((config?.unit ?: LoggerLevel.NONE) >= level) Log.println(if (level == LoggerLevel.ERROR) Log.ERROR else Log.DEBUG, TAG, message)
    }

    /** Orders the startups so that each comes after its dependencies (depth first, in the given order). */
    private fun sort(startups: List<Startup<*>>): List<Startup<*>> {
        val byClass = startups.associateBy { it.javaClass }
        val sorted = LinkedHashSet<Startup<*>>()
        val visiting = mutableSetOf<Startup<*>>()
        fun visit(startup: Startup<*>) {
            if (startup in sorted) return
            check(visiting.add(startup)) { "${startup.javaClass.name} depends on itself" }
            startup.dependencies()?.forEach { dependency ->
                visit(checkNotNull(byClass[dependency]) { "${dependency?.name} is not among the startups" })
            }
            visiting.remove(startup)
            sorted.add(startup)
        }
        startups.forEach(::visit)
        return sorted.toList()
    }

    class Builder {
        private val startups = mutableListOf<Startup<*>>()
        private var config: StartupConfig? = null

        fun addStartup(startup: Startup<*>) = apply { startups.add(startup) }

        fun addAllStartup(list: List<Startup<*>>) = apply { startups.addAll(list) }

        fun setConfig(config: StartupConfig?) = apply { this.config = config }

        fun build(context: Context) = StartupManager(context.applicationContext ?: context, startups.toList(), config)
    }

    private companion object {
        const val TAG = "StartupTrack"
        const val DEFAULT_TIMEOUT = 10000L
    }
}
