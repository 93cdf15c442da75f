/*
 * Abstract base joining BaseCompletable with the Tagged interface, adding no members.
 */
package app.core

abstract class AbstractCompletable : BaseCompletable(), Tagged {

}
