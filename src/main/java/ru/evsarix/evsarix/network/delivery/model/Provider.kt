package ru.evsarix.evsarix.network.delivery.model

/**
 * The delivery service behind a method or a pickup point; callers branch on code ("russian_post", ...).
 */
data class Provider(
    val code: String,
    val name: String
)
