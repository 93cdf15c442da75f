/*
 * Timed task that wraps a Runnable. Because afterTask sits in a finally block, the callback runs
 * after the runnable even when it throws, and the exception still propagates.
 */
package app.core

class RunnableTask(
    val runnable: Runnable,
    timeout: Long,
    callback: TaskCallback
) : TimedTask(timeout, callback) {

    override fun run() {
        try {
            runnable.run()
        } finally {
            callback.afterTask()
        }
    }

    /**
     * Shows the runnable's class name and hex address along with the timeout and the callback.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("Task[")
            .append(JobUtils.classSimpleName(runnable))
            .append('@')
            .append(JobUtils.hexAddress(runnable))
            .append(", ")
            .append(timeout)
            .append(", ")
            .append(callback)
            .append(']')
            .toString()
    }

}
