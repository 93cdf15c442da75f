package app.core

import kotlinx.coroutines.MainCoroutineDispatcher

public abstract class MainDispatcherBase : MainCoroutineDispatcher() {
    public abstract override val immediate: MainDispatcherBase

    /**
     * Returns "Dispatchers.Main" or "Dispatchers.Main.immediate" if this dispatcher is the loaded
     * main dispatcher or its immediate form, `null` otherwise.
     */
    public fun describeMain(): String? = when {
        // Compared by identity, not equality, so only the loaded main dispatcher instance itself
        // matches.
        this === MainDispatcherHolder.mainDispatcher -> "Dispatchers.Main"
        this === (immediateOrNull) -> "Dispatchers.Main.immediate"
        else -> null
    }

    /**
     * Falls back to class name plus hex address when this is neither main form.
     */
    override fun toString(): String = describeMain() ?: "${javaClass.simpleName}@${this.hexAddress()}"

    @Suppress("NOTHING_TO_INLINE")
    private inline val immediateOrNull: MainCoroutineDispatcher? get() {
        // Some main dispatchers throw UnsupportedOperationException for immediate; that case
        // counts as having no immediate form.
        return try {
            MainDispatcherHolder.mainDispatcher.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
    }
}
