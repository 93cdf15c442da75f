package app.core

import org.koin.core.definition.Definition

/**
 * Builds a FirebaseTokenHolder over the FirebaseTokenRepository resolved from the same container.
 */
val RepositoryDefinition: Definition<FirebaseTokenHolder> = {
    FirebaseTokenHolder(get<FirebaseTokenRepository>(), get())
}
