/*
 * Declares an abstract subclass of pe3 with no members of its own.
 */
package app.core

import app.core.pe3

abstract class BaseEventSource : pe3()
