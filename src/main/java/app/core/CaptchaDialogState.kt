/*
 * Reacts to each startup initializer finishing. It releases the main-thread wait when needed and
 * wakes the initializers that depend on the finished one. Once the finished count reaches
 * needAwaitTotal, it reports timings. The report is a text table built from StartupTimeTracker's
 * recorded costs. It is logged at DEBUG level and also handed to the optional callback on the
 * startup executor. needAwaitCount, the latch and the finished counter are shared across all calls
 * and are updated through atomic or latch operations.
 */
package app.core

import android.content.Context
import android.util.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

class CaptchaDialogState(
    private val context: Context,
    private val needAwaitCount: AtomicInteger,
    private val awaitLatch: CountDownLatch?,
    private val needAwaitTotal: Int,
    callback: StartupCallback?
) : PropertySetter {

    /**
     * Counts completed initializers across all setValue calls. The report fires only on the call
     * whose increment lands exactly on needAwaitTotal, so it is built once even when calls
     * overlap.
     */
    private var finishedCount: AtomicInteger? = AtomicInteger()
    private val callback: StartupCallback? = callback

    override fun setValue(dependencyParent: AppInitializer<*>, o: Any?, sortStore: StartupSortStore) {
        // Only an initializer that the main thread waits on but that is not created on it releases
        // the wait here: needAwaitCount drops by one and the latch, if present, counts down.
        if (dependencyParent.waitOnMainThread() && !dependencyParent.callCreateOnMainThread()) {
            needAwaitCount.decrementAndGet()
            if (awaitLatch != null) {
                awaitLatch.countDown()
            }
        }
        // Dependents are looked up by the finished initializer's class key. Each one found in the
        // store receives the result o, then is either registered with the parent for manual
        // dispatch or notified at once. Names with no initializer in the store are skipped.
        val dependentNames = sortStore.dependencyNames[JobUtils.classKey(dependencyParent.javaClass)]
        if (dependentNames != null) {
            for (name in dependentNames) {
                val child = sortStore.initializers[name]
                child?.onDependenciesCompleted(dependencyParent, o)
                if (child != null) {
                    if (dependencyParent.manualDispatch()) {
                        dependencyParent.registerDispatcher(child)
                    } else {
                        child.toNotify()
                    }
                }
            }
        }
        val finishedCount = finishedCount
        // Example: with needAwaitTotal = 3, the third finished call raises the count to 3 and
        // builds the report, while the first two calls stop here.
        if ((finishedCount?.incrementAndGet() ?: 0) == needAwaitTotal) {
            val message = StringBuilders.newBlock(
                "startup cost times detail:",
                "\n",
                "|================================================================="
            )
            // Writes one block per tracked record: its name, the call-on-main-thread and
            // wait-on-main-thread flags, and endTime minus startTime labelled in ms.
            for (trackInfo in StartupTimeTracker.costTimes.values) {
                message.append(
                    StringBuilders.appendRow(
                        message,
                        "\n",
                        "|      Startup Name       |   "
                    ).append(trackInfo.name)
                        .toString()
                ).append("\n")
                message.append("| ----------------------- | --------------------------------------")
                    .append(
                        StringBuilders.appendRow(
                            message,
                            "\n",
                            "|   Call On Main Thread   |   "
                        )
                            .append(trackInfo.callOnMainThread)
                            .toString()
                    )
                    .append("\n")
                message.append("| ----------------------- | --------------------------------------")
                    .append(
                        StringBuilders.appendRow(
                            message,
                            "\n",
                            "|   Wait On Main Thread   |   "
                        )
                            .append(trackInfo.waitOnMainThread)
                            .toString()
                    )
                    .append("\n")
                message.append("| ----------------------- | --------------------------------------")
                    .append(
                        StringBuilders.appendRow(
                            message,
                            "\n",
                            "|       Cost Times        |   "
                        )
                            .append(trackInfo.endTime - trackInfo.startTime)
                            .append(" ms").toString()
                    ).append(
                        "\n"
                    )
                message.append("|=================================================================")
            }
            // If no end mark has been recorded, the span runs up to now. Nanoseconds are divided
            // by 1,000,000, so 45,000,000 ns prints as 45 ms.
            val costTimesMainThread =
                (StartupTimeTracker.endNanos ?: System.nanoTime()) - StartupTimeTracker.startNanos
            message.append(
                StringBuilders.appendRow(
                    message,
                    "\n",
                    "| Total Main Thread Times |   "
                ).append(costTimesMainThread / 1000000L)
                    .append(" ms")
                    .toString()
            )
                .append("\n")
            message.append("|=================================================================")
            // The table is logged only when the configured level compares at or above DEBUG; the
            // callback below runs regardless of the level.
            if (StartupLogConfig.level >= StartupLogLevel.DEBUG) {
                Log.d("StartupTrack", message.toString())
            }
            val localCallback = callback
            if (localCallback != null) {
                // The callback runs on the startup executor, not this thread. The runnable
                // re-reads the tracker when it executes, so its total may differ from the logged
                // one.
                StartupExecutorHolder.holder.value.executor.execute(StartupTimeReportRunnable(localCallback))
            }
        }
    }

    /**
     * Passes the elapsed nanoseconds (measured up to now if no end mark exists) and a list copy of
     * all cost records to the callback.
     */
    class StartupTimeReportRunnable(private val callback: StartupCallback) : Runnable {
        override fun run() {
            callback.onCompleted(
                (StartupTimeTracker.endNanos ?: System.nanoTime()) - StartupTimeTracker.startNanos,
                StartupTimeTracker.costTimes.values.toList()
            )
        }
    }
}
