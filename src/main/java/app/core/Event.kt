package app.core

/**
 * Обертка для ивентов, которые должны обрабатываться единственный раз. Такие ивенты,
 * как правило - навигация после нажатия на кнопку, диалоговые окна с ошибками и пр.
 */
class Event<out T>(
    val content: T,
    private var hasBeenHandled: Boolean = false
) {
    /**
     * Reading this marks the event handled, so only the first reader gets the content; every later
     * read returns null.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }


    /**
     * Handled state is part of equality, so an event compares unequal to itself once read.
     */
    override fun hashCode(): Int {
        var result = 31 * (content?.hashCode() ?: 0)
        result += if (hasBeenHandled) 1 else 0
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event<*>) return false

        if (content != other.content) return false
        if (hasBeenHandled != other.hasBeenHandled) return false

        return true
    }

    override fun toString(): String {
        return "Event(content=$content, hasBeenHandled=$hasBeenHandled)"
    }
}
