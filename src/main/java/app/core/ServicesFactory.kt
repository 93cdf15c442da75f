/*
 * Koin builds DefaultServices from the dispatchers and data source it resolves.
 */
package app.core

import org.koin.core.definition.Definition

val serviceFactory: Definition<DefaultServices> = {
	DefaultServices(
		coroutineDispatchers = get<CoroutineDispatchers>(),
		servicesDataSource = get<ServicesDataSource>()
	)
}
