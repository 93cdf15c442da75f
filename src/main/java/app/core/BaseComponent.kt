/*
 * Declares an abstract subclass of Component that adds no members.
 */
package app.core

abstract class BaseComponent : Component()
