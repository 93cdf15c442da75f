/*
 * Enum with two constants, BIND and INFLATE, and no behavior of its own.
 */
package app.core

enum class ViewBindingMode {
    BIND,
    INFLATE
}
