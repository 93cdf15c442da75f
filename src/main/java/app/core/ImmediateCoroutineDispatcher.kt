/*
 * Main dispatcher that reports itself as immediate and returns itself as its own immediate
 * variant.
 */
package app.core

class ImmediateCoroutineDispatcher : MainCoroutineDispatcherBase(), ImmediateDispatcher {
    override fun toString(): String {
        return super.toString()
    }

    override val isImmediate: Boolean
        get() = true

    override val immediate: ImmediateCoroutineDispatcher
        get() = this
}
