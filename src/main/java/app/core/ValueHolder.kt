/*
 * Read-only contract exposing a single value of type T.
 */
package app.core

public interface ValueHolder<T> {
  public val value: T
}
