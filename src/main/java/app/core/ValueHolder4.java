/*
 * Serializable base for an optional value: subclasses report whether a value is present and return
 * it.
 */
package app.core;

import java.io.Serializable;

public abstract class ValueHolder4<T> implements Serializable {

    public abstract boolean isPresent();

    public abstract T getValue();

}
