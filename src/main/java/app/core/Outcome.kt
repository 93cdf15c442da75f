/*
 * Marker interface for a result, covariant in its type R.
 */
package app.core

public interface Outcome<out R>
