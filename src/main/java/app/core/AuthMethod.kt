/*
 * Lists the supported sign-in methods: email with password, or VK or Facebook social login.
 */
package app.core

enum class AuthMethod {
    EMAIL_PASSWORD,
    SOCIAL_VK,
    SOCIAL_FACEBOOK
}
