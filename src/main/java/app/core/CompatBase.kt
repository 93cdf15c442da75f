/*
 * Open subclass of CollectionsKt2 that adds no members of its own.
 */
package app.core

open class CompatBase : CollectionsKt2()
