package app.core

/** One specification row of a product: its name and value. */
data class Specification(
    val id: Int,
    val name: String,
    val value: String,
)
