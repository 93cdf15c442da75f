package app.core;

import java.util.Iterator;

/**
 * Iterator over bytes; next boxes nextByte, and removal is never supported.
 */
public abstract class ByteIterator implements Iterator {
  /** Returns the next {@code byte} in the iteration. */
  public abstract byte nextByte();

  @Override
  public final Object next() {
    return nextByte();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
