package app.core

/**
 * Supplies the current token of a service on each request.
 */
interface TokenProvider {
    /**
     * The token is nullable, so every caller must cope with having none.
     */
    val token: String?
}
