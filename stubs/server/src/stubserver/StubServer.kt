/*
 * Serves HTTP on a loopback port and routes each request by its first path segment: images and
 * size charts get generated PNG squares, api/pages and shop pages get HTML, payments get HTML, and
 * api, delivery and dadata get JSON from the matching Shop method with that leading segment
 * dropped. Payment, api, delivery and dadata calls run inside synchronized(shop), while the page,
 * shops-page and size-chart lookups do not. An ApiError becomes its status and JSON body, any
 * other exception becomes a 500 carrying its text, and a Unit result becomes an empty 200.
 */
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * The replacement for the shop's backend (/api/...), the delivery API (/delivery/...) and the address
 * suggestions (/dadata/...), on one loopback port. Every answer is computed from [Shop]'s in-memory state
 * and the catalogue data file.
 *
 * The app reaches it through the system property `evsarix.server.url` set to [url].
 */
class StubServer(catalogue: JsonObject) {

    private val shop = Shop(catalogue) { url }
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = checkNotNull(server) { "not started" }.address.port

    /** For example "http://127.0.0.1:41234/". */
    val url: String get() = "http://127.0.0.1:$port/"

    /** Starts on [port] of the loopback interface (0 picks a free port); returns the bound port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        http.executor = executor
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath.trim('/').split('/').filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it, "UTF-8") }
            val query = parseQuery(exchange.requestURI.rawQuery)
            val bodyText = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (bodyText.isBlank()) JsonObject() else try {
                JsonParser.parseString(bodyText).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
            } catch (e: Exception) {
                throw ApiError(400, mapOf("error" to listOf("malformed_json")))
            }
            val request = Request(
                method = exchange.requestMethod.uppercase(),
                path = path,
                query = query,
                body = body,
                authorization = exchange.requestHeaders.getFirst("Authorization"),
            )
            if (path.firstOrNull() == "images" || shop.isSizeChart(path)) {
                sendBytes(exchange, 200, "image/png", image(path.joinToString("/")))
                return
            }
            if (path.take(2) == listOf("api", "pages")) {
                val html = shop.page(request)
                sendBytes(exchange, 200, "text/html; charset=utf-8", html.toByteArray())
                return
            }
            shop.shopsPage(path)?.let { html ->
                sendBytes(exchange, 200, "text/html; charset=utf-8", html.toByteArray())
                return
            }
            if (path.firstOrNull() == "payments") {
                val html = synchronized(shop) { shop.payment(request) }
                sendBytes(exchange, 200, "text/html; charset=utf-8", html.toByteArray())
                return
            }
            val result = synchronized(shop) {
                when (path.firstOrNull()) {
                    "api" -> shop.api(request.copy(path = path.drop(1)))
                    "delivery" -> shop.delivery(request.copy(path = path.drop(1)))
                    "dadata" -> shop.dadata(request.copy(path = path.drop(1)))
                    else -> throw ApiError.notFound()
                }
            }
            if (result == Unit) {
                // 200 with no body: Retrofit 2.9 turns a 204 into a null body, which a Unit call rejects.
                sendBytes(exchange, 200, null, ByteArray(0))
            } else {
                sendJson(exchange, 200, result)
            }
        } catch (e: ApiError) {
            sendJson(exchange, e.status, e.body)
        } catch (e: Exception) {
            e.printStackTrace()
            sendJson(exchange, 500, mapOf("error" to listOf(e.toString())))
        } finally {
            exchange.close()
        }
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.map { part ->
            val key = URLDecoder.decode(part.substringBefore('='), "UTF-8")
            val value = URLDecoder.decode(part.substringAfter('=', ""), "UTF-8")
            key to value
        }.groupBy({ it.first }, { it.second })
    }

    private fun sendJson(exchange: HttpExchange, status: Int, value: Any?) {
        sendBytes(exchange, status, "application/json; charset=utf-8", gson.toJson(value).toByteArray())
    }

    private fun sendBytes(exchange: HttpExchange, status: Int, contentType: String?, bytes: ByteArray) {
        if (contentType != null) exchange.responseHeaders.set("Content-Type", contentType)
        if (status == 204 || bytes.isEmpty()) {
            exchange.sendResponseHeaders(status, -1)
        } else {
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** A small square of a colour taken from the image's path, so each picture differs. */
    private fun image(name: String): ByteArray {
        val size = if (name.contains("thumb")) 32 else 96
        val img = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        val rgb = (name.hashCode() and 0xFFFFFF) or 0x404040
        for (x in 0 until size) for (y in 0 until size) img.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    companion object {
        internal val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        const val DEFAULT_CATALOGUE = "stubs/server/catalogue.json"

        fun loadCatalogue(path: String = System.getProperty("stub.catalogue") ?: DEFAULT_CATALOGUE): JsonObject =
            JsonParser.parseString(File(path).readText()).asJsonObject

        /** For tests: a server on [port] (0: any free port) with the catalogue data file. */
        @JvmStatic
        fun start(port: Int = 0): StubServer = StubServer(loadCatalogue()).also { it.start(port) }

        /** `main [port [catalogue.json]]`: prints the base URL and serves until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 0
            val catalogue = loadCatalogue(args.getOrNull(1) ?: System.getProperty("stub.catalogue") ?: DEFAULT_CATALOGUE)
            val server = StubServer(catalogue)
            server.start(port)
            println("Stub server listening on ${server.url}")
            System.getProperty("stub.urlFile")?.let { File(it).writeText(server.url) }
            Thread.currentThread().join()
        }
    }
}

data class Request(
    val method: String,
    val path: List<String>,
    val query: Map<String, List<String>>,
    val body: JsonObject,
    val authorization: String?,
) {
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qs(name: String): List<String> = query[name] ?: emptyList()

    /** The token of `Authorization: Bearer <token>` (or `Token <token>`). */
    val token: String?
        get() = authorization?.trim()?.split(Regex("\\s+"), limit = 2)?.takeIf { it.size == 2 }?.get(1)
            ?.takeIf { it != "null" && it.isNotBlank() }
}

/** An answer other than 200: [body] is the JSON sent (for 422 the map of field to messages). */
class ApiError(val status: Int, val body: Any) : Exception("HTTP $status") {
    companion object {
        fun notFound() = ApiError(404, mapOf("error" to listOf("not_found")))
        fun unauthorized() = ApiError(401, mapOf("error" to listOf("unauthorized")))
        fun invalid(errors: Map<String, List<String>>) = ApiError(422, errors)
        fun invalid(field: String, message: String) = invalid(mapOf(field to listOf(message)))
    }
}

internal fun JsonElement?.orNull(): JsonElement? = if (this == null || isJsonNull) null else this
