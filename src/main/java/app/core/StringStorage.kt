/*
 * Contract for string values by key: put, a nullable get, and remove.
 */
package app.core

interface StringStorage {

    fun put(key: String, value: String)

    fun get(key: String): String?

    fun remove(key: String)

}
