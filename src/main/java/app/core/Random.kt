package app.core

import java.io.Serializable

abstract class Random {

    public abstract fun nextInt(): Int

    /**
     * The companion is itself the default Random, so Random.nextInt() works directly.
     */
    public companion object Default : Random(), Serializable {
        /**
         * The platform generator is picked once, when the companion initializes.
         */
        private val defaultRandom: Random = PlatformImplementations.IMPLEMENTATIONS.defaultPlatformRandom()

        override fun nextInt(): Int = defaultRandom.nextInt()

        // serialized as a marker object that reads back as this companion
        private fun writeReplace(): Any = SerializedDefault

        object SerializedDefault : Serializable {
            private fun readResolve(): Any = Random
        }
    }
}
