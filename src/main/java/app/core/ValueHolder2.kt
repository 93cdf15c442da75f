package app.core

/**
 * A type that exposes a single String value.
 */
interface ValueHolder2 {

    val value: String
}
