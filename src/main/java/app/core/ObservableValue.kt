/*
 * Property delegate that holds a value and lets subclasses act around writes. setValue calls
 * beforeChange first; if it returns false, the old value stays and afterChange is skipped.
 * Assigning value directly bypasses both hooks.
 */
package app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableValue<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    var value: V = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>) = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)
}
