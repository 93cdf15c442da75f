/*
 * oi3 implementation whose a rejects every value with NullPointerException.
 */
package x

class yi3 : oi3<Any?> {
    override suspend fun a(value: Any?) {
        throw NullPointerException()
    }
}
