/*
 * Forwards each value to the downstream collector. If emitting throws, it records the exception in
 * the shared ref and then rethrows it.
 */
package app.core

class CatchingCollector(
    val downstream: FlowCollector<*>,
    val error: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            (downstream as FlowCollector<Any?>).emit(value)
        } catch (e: Throwable) {
            error.element = e
            throw e
        }
    }
}
