/*
 * Declares a four-input function type that adds nothing to Outcome.
 */
package app.core

interface FourArgFunction<in P1, in P2, in P3, in P4, out R> : Outcome<R>
