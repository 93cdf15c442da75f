/*
 * Creates size holders from the factory in advance and puts them in a deque; zero gives an empty
 * pool.
 */
package app.core

import java.util.ArrayDeque

class RequestHolderPool<P : Clearable> internal constructor(
    size: Int,
    requestHolderFactory: () -> P
) {

    val pool = ArrayDeque<P>((0 until size).map { requestHolderFactory() })
}
