/*
 * Pairs a value with a Duration; data-class equality compares both fields.
 */
package app.core

data class TimedValue<out T>(val value: T, val duration: Duration)
