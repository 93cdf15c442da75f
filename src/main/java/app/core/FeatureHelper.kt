/*
 * The gold status check is fixed to true and reads nothing.
 */
package app.core

class FeatureHelper {
    fun isGoldStatusEnabled(): Boolean = true
}
