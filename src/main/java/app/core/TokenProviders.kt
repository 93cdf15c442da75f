package app.core

import kotlin.reflect.KProperty0

object TokenProviders {
    /**
     * Reads the referenced property on every use, so a token stored later is picked up.
     */
    class FromReference(private val reference: KProperty0<*>) : TokenProvider {
        /**
         * The cast throws if the property holds a value that is not a String.
         */
        override val token: String?
            get() = reference.get() as String?
    }
}
