/*
 * Joins PropertyBase and PropertyKey into one type with no members of its own.
 */
package app.core

interface PropertyPair<T, V> : PropertyBase<T, V>, PropertyKey<V>
