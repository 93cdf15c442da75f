/*
 * Key based on a type's full name. Equality and hashCode use only the KClass, so two keys for the
 * same class match.
 */
package app.core

import kotlin.reflect.KClass

class TypeKey(val type: KClass<*>) : ValueHolder2 {
    override val value: String = TypeNames.fullName(type)
    override fun toString(): String = "q:'$value'"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeKey) return false
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()
}
