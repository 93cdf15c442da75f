/*
 * Holds a single UserRepository and exposes it as a public property.
 */
package app.core

class UserRepositoryHolder(
    val userRepository: UserRepository
)
