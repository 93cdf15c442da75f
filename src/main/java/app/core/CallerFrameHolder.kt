/*
 * Links each holder to an optional outer holder, forming a chain that ends at null.
 */
package app.core

interface CallerFrameHolder {
    val callerFrame: CallerFrameHolder?
}
