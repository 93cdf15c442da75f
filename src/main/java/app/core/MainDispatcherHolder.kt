/*
 * Finds the coroutine Main dispatcher once, when this object is first used. It loads every
 * MainDispatcherFactory through ServiceLoader, picks the factory with the highest loadPriority,
 * and builds the dispatcher from it, passing the full factory list.
 */
package app.core

import java.util.ServiceLoader
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

@OptIn(InternalCoroutinesApi::class)
object MainDispatcherHolder {
    /**
     * This reads a system property and is true when the property is missing.
     */
    val fastServiceLoader: Boolean = systemProp("kotlinx.coroutines.fast.service.loader")?.toBoolean() ?: true
    val mainDispatcher: MainCoroutineDispatcher = findMainDispatcher()

    fun findMainDispatcher(): MainCoroutineDispatcher {
        try {
            val factories = ServiceLoader.load(
                MainDispatcherFactory::class.java,
                MainDispatcherFactory::class.java.classLoader
            ).iterator().asSequence().toList()
            // If no factory is found, an IllegalStateException is thrown.
            val factory = factories.maxByOrNull { it.loadPriority }
                ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
            try {
                return factory.createDispatcher(factories)
            } catch (e: Throwable) {
                // Lets the chosen factory report a hint before the creation error is rethrown.
                factory.hintOnError()
                throw e
            }
        } catch (e: Throwable) {
            throw e
        }
    }
}
