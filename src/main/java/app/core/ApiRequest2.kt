/*
 * Wraps a Builder's method, version and headers in a request object. init throws
 * IllegalArgumentException when method or version is blank, which includes empty and
 * whitespace-only values such as " ".
 */
package app.core

open class ApiRequest2(b: Builder) {

  val method: String

  val version: String

  val headers: Map<String, String>

  init {
    if (b.method.isBlank()) {
      throw IllegalArgumentException("method is null or empty")
    }
    if (b.version.isBlank()) {
      throw IllegalArgumentException("version is null or empty")
    }
    method = b.method
    version = b.version
    // Keeps a reference to the builder's own map, not a copy.
    headers = b.headers
  }

  open class Builder {

    var enabled: Boolean = false

    var method: String = ""

    var version: String = ""

    var headers: MutableMap<String, String> = HashMap()

    open fun addHeader(key: String, value: String): Builder {
      headers[key] = value
      return this
    }
  }
}
