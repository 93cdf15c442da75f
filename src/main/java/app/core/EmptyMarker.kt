/*
 * An open class with no members that subclasses can extend.
 */
package app.core

open class EmptyMarker
