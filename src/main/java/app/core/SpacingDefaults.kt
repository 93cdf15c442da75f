/*
 * Holds a shared spacing of 4 dp, converted to pixels once when the object is first accessed.
 */
package app.core

object SpacingDefaults {
    val spacing: Int = dpToPx(4)
}
