/*
 * Wraps one Device under a required "device" key for JSON serialization.
 */
package ru.evsarix.evsarix.network.evsarix.model.firebase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceTokenRequest(val device: Device)
