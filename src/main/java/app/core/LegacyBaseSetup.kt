/*
 * Open, empty subclass of BaseSetup that others may extend.
 */
package app.core

open class LegacyBaseSetup : BaseSetup()
