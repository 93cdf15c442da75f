package app.core

/**
 * Value used to start the counter from zero.
 */
private const val INITIAL = 0

/**
 * Цикл событий, который считает свои использования и выполняет задачи из собственной очереди.
 */
abstract class EventLoop : EventLoopImplPlatform() {
    /**
     * Счётчик использований; использование в режиме unconfined добавляет [unconfinedDelta] от `true`.
     */
    private var useCount = 0L

    /**
     * Выставляется при использовании не в режиме unconfined; тогда при обнулении [useCount]
     * вызывается [shutdown].
     */
    private var shutdown = false

    /**
     * Выполняет одну задачу из очереди. Возвращает 0, если задача была, иначе [Long.MAX_VALUE].
     */
    open fun nextTime(): Long {
        // 0 tells the caller to run again at once. MAX_VALUE means the queue is empty.
        if (!processNextEvent()) return Long.MAX_VALUE
        return 0
    }

    /**
     * Извлекает из очереди первую задачу и выполняет её.
     *
     * @return `true`, если задача была выполнена.
     */
    fun processNextEvent(): Boolean {
        // No queue yet means nothing was ever enqueued.
        val sharedQueue = queue ?: return false
        val event = sharedQueue.removeFirstOrNull() ?: return false
        event.run()
        return true
    }

    /**
     * Вызывается, когда счётчик использований обнулился после использования не в режиме unconfined.
     */
    open fun shutdown() {}

    /**
     * Очередь задач; создаётся при постановке первой задачи.
     */
    internal var queue: ArrayQueueBuffer<DispatchedTask2<*>>? = null

    /**
     * Ставит задачу в конец очереди.
     */
    fun enqueue(task: DispatchedTask2<*>) {
        // The queue is created lazily on the first task.
        val sharedQueue = queue ?: ArrayQueueBuffer<DispatchedTask2<*>>().also { queue = it }
        sharedQueue.addLast(task)
    }

    internal fun incrementUseCount(unconfined: Boolean) {
        // One unconfined use adds 2^32, one regular use adds 1. One unconfined and two regular
        // uses give 4294967298.
        useCount += unconfinedDelta(unconfined)
        // Only a regular use arms the shutdown.
        if (!unconfined) shutdown = true
    }

    internal fun decrementUseCount(unconfined: Boolean) {
        useCount -= unconfinedDelta(unconfined)
        // Shutdown runs only once the combined count drops to zero or below.
        if (useCount > 0) return
        if (shutdown) shutdown()
    }

    /**
     * Возвращает `true`, если счётчик содержит хотя бы одно использование в режиме unconfined.
     */
    internal fun isUnconfinedActive(): Boolean =
        useCount >= unconfinedDelta(true)

    // Использования в режиме unconfined учитываются в старших 32 битах счётчика.
    fun unconfinedDelta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L
}
