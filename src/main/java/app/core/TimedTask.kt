/*
 * Runnable base holding a timeout and a callback, which default to 0 and NoOpCallback.
 */
package app.core

abstract class TimedTask() : Runnable {

    constructor(timeout: Long, callback: TaskCallback) : this() {
        this.timeout = timeout
        this.callback = callback
    }

    var timeout: Long = 0

    var callback: TaskCallback = NoOpCallback

}
