package x

import java.io.IOException

fun interface yk3 {

    @Throws(IOException::class)
    fun a(chain: km3, response: hm3): dm3

    companion object {
        @JvmField
        val a: yk3 = xk3()

        init {
            // created only for its effects during class initialization
            qm3(null, 1)
        }
    }
}
