/*
 * Functional interface taking a Property, a value and a PropertyContext, so a lambda can implement
 * it.
 */
package app.core

public fun interface PropertySetter {
    public fun setProperty(property: Property<*>, value: Any?, context: PropertyContext)
}
