/*
 * Timing record for a named call; endTime stays 0 until set.
 */
package app.core

data class CostTimesModel(
  val name: String,
  val callOnMainThread: Boolean,
  val waitOnMainThread: Boolean,
  val startTime: Long,
  var endTime: Long = 0
)
