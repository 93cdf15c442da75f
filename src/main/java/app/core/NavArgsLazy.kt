/*
 * Lazily builds navigation args by reflectively calling the args class's static fromBundle on the
 * producer's Bundle. The built args are cached in this instance, and the reflected Method is
 * cached per class in NavArgsCache.
 */
package app.core

import androidx.navigation.NavArgs
import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(

    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle

) : ValueHolder<Args> {

    private var a: Args? = null

    override fun getValue(): Args {
        var args = a
        if (args == null) {
            val arguments = argumentProducer.invoke()
            // The reflective lookup runs once per args class; later instances reuse the cached
            // Method.
            val method: Method = NavArgsCache.methodMap[navArgsClass]
                ?: navArgsClass.java.getMethod("fromBundle", *NavArgsCache.methodSignature)
                    .also { NavArgsCache.methodMap[navArgsClass] = it }
            // Invoked with a null receiver because fromBundle is static.
            @Suppress("UNCHECKED_CAST")
            args = method.invoke(null, arguments) as Args
            a = args
        }
        return args
    }

}
