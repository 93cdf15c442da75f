/*
 * Declares one read-only CoroutineContext that each implementer must supply.
 */
package app.core

import kotlin.coroutines.CoroutineContext

interface CoroutineScopeHolder {
    val context: CoroutineContext
}
