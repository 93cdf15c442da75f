package app.core

import androidx.annotation.Keep

/**
 * A courier delivery day or time interval: the text shown and the value the server knows it by.
 */
@Keep
data class DeliveryDayUiModel(
    val date: String,
    val serverDate: String
)
