/*
 * Value type pairing a name with a Boolean flag; equality compares both fields.
 */
package app.core

public data class GateKeeper(
  public val name: String, public val `value`: Boolean
)
