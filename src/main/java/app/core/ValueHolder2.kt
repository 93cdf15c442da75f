/*
 * Koin qualifier type that redeclares value as a non-null String.
 */
package app.core

import org.koin.core.qualifier.Qualifier

interface ValueHolder2 : Qualifier {

    override val value: String
}
