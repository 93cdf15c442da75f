/*
 * Callback that receives integer progress updates and a finish notification.
 */
package app.core

interface ProgressListener {

    fun onProgress(progress: Int)

    fun onFinished()

}
