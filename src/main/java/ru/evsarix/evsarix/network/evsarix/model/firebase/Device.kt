/*
 * Holds a device token string, written by Moshi as a one-key JSON object.
 */
package ru.evsarix.evsarix.network.evsarix.model.firebase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(val token: String)
