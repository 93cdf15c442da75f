/*
 * Typed by six parameter types; adds nothing beyond Outcome of R.
 */
package app.core

interface SixParamFunction<P1, P2, P3, P4, P5, P6, R> : Outcome<R>
