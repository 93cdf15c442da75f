package app.core

// Boxing de valores primitivos
object BoxingUtils {
    /**
     * Returns a nullable box where an object type is needed. The value passed in is never null.
     */
    @JvmStatic
    fun boxBoolean(value: Boolean): Boolean? = value

    @JvmStatic
    fun boxInt(value: Int): Int? = value
}
