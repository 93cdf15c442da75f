/*
 * Single-method contract for objects that can be told to refresh.
 */
package app.core

interface Refreshable {

    fun refresh()
}
