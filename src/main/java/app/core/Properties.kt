/*
 * Map wrapper whose equality and hash depend only on the map contents. The default
 * ConcurrentHashMap rejects null keys and values.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

class Properties(val data: MutableMap<String, Any?> = ConcurrentHashMap()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return (other is Properties) && data == other.data
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "Properties(data=$data)"
}
