/*
 * Empty generic class carrying only the type parameter U, with no members.
 */
package app.core

class TypeMarker<U>
