/*
 * Declares a singleton object with no members or behaviour.
 */
package app.core

object EmptyObject {

}
