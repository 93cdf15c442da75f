package app.core

import timber.log.Timber

/**
 * The app's logging entry point; every message goes to the trees planted in Timber.
 */
object AppLog {

    /** A tree that hands each call on to all planted trees. */
    val tree: Timber.Tree
        get() = Timber.asTree()

    /**
     * 0 means no tree is planted, and callers skip work for nothing.
     */
    fun treeCount(): Int = Timber.treeCount

    /**
     * This form builds its message even when no tree is planted.
     */
    fun d(message: String) = Timber.d(message)

    /** The message is built only when some tree is planted. */
    inline fun d(message: () -> String) {
        // Inline, so the lambda costs nothing, and the message is not built when there are no
        // trees.
        if (Timber.treeCount > 0) Timber.d(message())
    }

    inline fun i(message: () -> String) {
        if (Timber.treeCount > 0) Timber.i(message())
    }
}

/** A debug message, built only when some tree is planted. */
inline fun logD(message: () -> String) = AppLog.d(message)
