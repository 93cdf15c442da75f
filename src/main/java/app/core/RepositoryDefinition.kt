package app.core

import org.koin.core.definition.Definition

/**
 * Builds a FirebaseTokenHolder over the TokenStorage resolved from the same container.
 */
private val RepositoryDefinition: Definition<FirebaseTokenHolder> = {
    FirebaseTokenHolder(get<TokenStorage>())
}
