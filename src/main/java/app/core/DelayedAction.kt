/*
 * Runs the supplied task each time delay() is called, then always returns -1.
 */
package app.core

class DelayedAction(
        val task: ResultSupplier,
        name: String,
        daemon: Boolean,
        sourceName: String,
        daemonSource: Boolean
) : DownloadSource(sourceName, daemonSource) {

    override fun delay(): Long {
        task.invoke()
        return -1L
    }
}
