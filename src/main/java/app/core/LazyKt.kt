/*
 * Builders for lazy value holders: with no mode a synchronized holder is used, otherwise the mode
 * selects synchronized, publication-safe or unsynchronized initialization.
 */
package app.core

fun <T> lazy(initializer: () -> T): ValueHolder<T> =
    SynchronizedLazy(initializer)

fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): ValueHolder<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazy(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazy(initializer)
    }
