/*
 * Declares a provider of an optional LengthValue configuration that may be null.
 */
package app.core

public interface ConfigProvider {
    public val config: LengthValue?
}
