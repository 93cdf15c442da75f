/*
 * A singleton that can be passed wherever a zero-argument Boolean function is expected.
 */
package app.core

import kotlin.jvm.internal.Lambda

/**
 * Always returns true.
 */
object AlwaysTrueProvider : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return java.lang.Boolean.TRUE
    }
}
