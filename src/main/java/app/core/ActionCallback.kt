/*
 * Single-method callback; as a fun interface it accepts a Kotlin lambda.
 */
package app.core

public fun interface ActionCallback {

    public fun perform()
}
