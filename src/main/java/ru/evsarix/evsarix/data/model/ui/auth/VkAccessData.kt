/*
 * Holds an auth token and an email that may be null.
 */
package ru.evsarix.evsarix.data.model.ui.auth

data class VkAccessData(
    val token: String,
    val email: String?,
)
