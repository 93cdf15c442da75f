package app.core

import org.koin.core.definition.Definition

/**
 * Koin `single` definition for [OrderWithViewed].
 */
val orderViewedFactory: Definition<OrderWithViewed> = {
    OrderWithViewed(get<UserRepository>(), get<ContextRepository>())
}
