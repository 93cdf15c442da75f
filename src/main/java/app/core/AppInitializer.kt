package app.core

import android.content.Context
import com.rousetime.android_startup.dispatcher.Dispatcher as InitializationDispatcher
import java.util.concurrent.Executor

/**
 * Extends InitializationDispatcher, so an initializer can both be dispatched and register further
 * dispatchers.
 */
interface AppInitializer<out T> : InitializationDispatcher {

    /**
     * Начальная инициализация
     *
     * @return возвращает тип [T]
     */
    fun create(context: Context): T

    /**
     * Создаёт исполнителя [Executor]
     */
    fun createExecutor(): Executor?

    /**
     * @return возвращает список классов, от которых зависит инициализация
     */
    fun dependencies(): List<Class<out AppInitializer<*>?>?>?

    fun manualDispatch(): Boolean

    /**
     * Вызывается по завершении инициализации зависимости
     *
     * @param dependency загружаемая зависимость
     * @param result результат, полученный в ходе выполнения
     */
    fun onDependenciesCompleted(dependency: AppInitializer<*>, result: Any?)

    /**
     * Регистрирует диспетчер
     *
     * @param dispatcher регистрируемый [InitializationDispatcher]
     */
    fun registerDispatcher(dispatcher: InitializationDispatcher)
}
