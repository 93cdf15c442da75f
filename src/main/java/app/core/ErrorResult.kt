/*
 * Concrete ErrorBase built from an error string passed straight through.
 */
package app.core

class ErrorResult(error: String) : ErrorBase(error)
