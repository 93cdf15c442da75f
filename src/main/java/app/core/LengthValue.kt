/*
 * Pairs a LoggerLevel with a Long amount that defaults to 10000.
 */
package app.core

import com.rousetime.android_startup.model.LoggerLevel

class LengthValue(
    val unit: LoggerLevel,
    val amount: Long = 10000L
)
