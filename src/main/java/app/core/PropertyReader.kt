/*
 * Functional interface shaped like a delegate's getValue, so a lambda can back a read-only
 * property.
 */
package app.core

import kotlin.reflect.KProperty

public fun interface PropertyReader<T> {
    public fun getValue(thisRef: Any?, property: KProperty<*>): T
}
