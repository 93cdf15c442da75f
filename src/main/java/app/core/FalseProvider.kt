package app.core

/**
 * Always supplies false.
 */
class FalseProvider : Function0<Any> {
    override fun invoke(): Any = false

    companion object {
        val instance = FalseProvider()
    }
}
