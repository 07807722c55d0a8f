// Stand-in for the app's own backend server, which can't be had: a small HTTP server on 127.0.0.1 for the tests
// and the start command. It serves the paths the app's Retrofit, Ktorfit and Ktor clients call when
// AppCustomization's server address points at it, answering from the in-memory Store (Store.kt) with the JSON
// keys that the app's response classes read. Routes live in one file per API area (Api*.kt).
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** One part of a multipart or url-encoded form. */
class Part(val name: String, val filename: String?, val contentType: String?, val data: ByteArray) {
    val text: String get() = String(data, Charsets.UTF_8)
}

/** A request as the handlers see it: the path with language prefix and API version taken off. */
class Req(
    val method: String,
    val path: String,
    val query: List<Pair<String, String>>,
    private val headers: Map<String, String>,
    val body: ByteArray,
    val groups: List<String>,
) {
    fun header(name: String): String? = headers[name.lowercase()]
    fun q(name: String): String? = query.lastOrNull { it.first == name }?.second?.takeIf { it.isNotEmpty() }
    fun qInt(name: String): Int? = q(name)?.toIntOrNull()
    fun id(i: Int = 0): Int = groups[i].toInt()

    /** Origin the client used, for absolute links (images, share links). */
    val origin: String get() = "http://" + (header("host") ?: "localhost")

    val json: JsonElement by lazy {
        val text = String(body, Charsets.UTF_8).trim()
        if (text.isEmpty()) JsonNull.INSTANCE else runCatching { JsonParser.parseString(text) }.getOrElse { JsonNull.INSTANCE }
    }
    val obj: JsonObject get() = json.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** Multipart or url-encoded form parts; a Retrofit part name like `img"; filename="img` reads as `img`. */
    val parts: List<Part> by lazy { parseForm(header("content-type").orEmpty(), body) }
    fun part(name: String): Part? = parts.lastOrNull { it.name == name }

    /** The token of `Authorization: Token <token>`. */
    val token: String? get() = header("authorization")?.removePrefix("Token")?.trim()?.takeIf { it.isNotEmpty() }
    val deviceKey: String? get() = header("device-api-key")
}

class Res(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap(), val contentType: String = "application/json")

fun ok(body: Any?) = Res(200, body)
fun created(body: Any?) = Res(201, body)
fun noContent() = Res(204, null)
fun error(status: Int, detail: String) = Res(status, o("detail" to detail, "errors" to listOf(detail), "status" to 1))

/** A JSON object in insertion order (Gson writes maps, lists, numbers, strings, booleans, nulls and JsonElements). */
fun o(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*pairs)

typealias Handler = (Req) -> Res

class Route(val method: String, val pattern: Regex, val handler: Handler)

/** Handlers register their routes here; in a pattern `{}` captures a numeric segment, `{s}` any segment. */
class Router {
    val routes = mutableListOf<Route>()
    fun on(method: String, path: String, handler: Handler) {
        val regex = Regex("^" + path.replace(".", "\\.").replace("{}", "(\\d+)").replace("{s}", "([^/]+)") + "/?$")
        routes += Route(method, regex, handler)
    }
    fun get(path: String, h: Handler) = on("GET", path, h)
    fun post(path: String, h: Handler) = on("POST", path, h)
    fun patch(path: String, h: Handler) = on("PATCH", path, h)
    fun put(path: String, h: Handler) = on("PUT", path, h)
    fun delete(path: String, h: Handler) = on("DELETE", path, h)
    fun head(path: String, h: Handler) = on("HEAD", path, h)
}

object BackendServer {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var pool: java.util.concurrent.ExecutorService? = null

    /** The store behind the server; tests may read it (e.g. [Store.issuedCode]) or reset it with [start]. */
    @JvmStatic
    var store = Store()
        private set

    private val router = Router().also { r ->
        ApiItems.register(r, this::currentStore)
        ApiAccount.register(r, this::currentStore)
        ApiHome.register(r, this::currentStore)
        ApiV2.register(r, this::currentStore)
        ApiPayments.register(r, this::currentStore)
        ApiFeatures.register(r, this::currentStore)
        ApiNewBuildings.register(r, this::currentStore)
        ApiRealEstate.register(r, this::currentStore)
        ApiServices.register(r, this::currentStore)
        CarChecks.register(r, this::currentStore)
    }

    private fun currentStore() = store

    /** Starts the server on 127.0.0.1 with a freshly seeded store; port 0 picks a free port. Returns the bound port. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0): Int {
        stop()
        store = Store()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> ex.use { serve(it) } }
        pool = Executors.newFixedThreadPool(8) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        s.executor = pool
        s.start()
        server = s
        return s.address.port
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
        pool?.shutdown()
        pool = null
    }

    /** The origin to give the app as its server address, e.g. http://127.0.0.1:8080 (while running). */
    @JvmStatic
    val address: String
        get() = server?.address?.let { "http://${it.hostString}:${it.port}" } ?: throw IllegalStateException("not started")

    private fun serve(ex: HttpExchange) {
        val method = ex.requestMethod.uppercase()
        val rawPath = ex.requestURI.rawPath
        val path = normalize(URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8"))
        val query = parseQuery(ex.requestURI.rawQuery)
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val body = ex.requestBody.readBytes()
        val res = try {
            if (path.startsWith("/media/")) media(path.removePrefix("/media/"))
            else {
                val lookup = if (method == "HEAD") "HEAD" else method
                var found: Res? = null
                for (route in router.routes) {
                    if (route.method != lookup) continue
                    val m = route.pattern.find(path) ?: continue
                    val req = Req(method, path, query, headers, body, m.groupValues.drop(1))
                    found = synchronized(store) { route.handler(req) }
                    break
                }
                found ?: if (router.routes.any { it.pattern.matches(path) }) error(405, "Method not allowed")
                else error(404, "Not found")
            }
        } catch (e: HttpError) {
            error(e.status, e.message ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            error(500, e.toString())
        }
        res.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        val bytes = when (val b = res.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            is String -> if (res.contentType.startsWith("application/json")) gson.toJson(b).toByteArray() else b.toByteArray()
            else -> gson.toJson(b).toByteArray()
        }
        if (res.body != null) ex.responseHeaders.add("Content-Type", res.contentType + if (res.body is ByteArray) "" else "; charset=utf-8")
        if (method == "HEAD" || res.status == 204 || res.status == 304) {
            ex.sendResponseHeaders(res.status, -1)
        } else {
            ex.sendResponseHeaders(res.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    private fun media(name: String): Res {
        val image = store.images[name.substringBefore('.').toIntOrNull() ?: -1] ?: return error(404, "No such image")
        return Res(200, image.data, contentType = image.contentType)
    }

    /** Drops a language prefix (/ru/…) and the v1.x API version (/api/v1.5/ → /api/), so every client's paths meet. */
    fun normalize(path: String): String {
        var p = path.replace(Regex("/{2,}"), "/")
        p = p.replace(Regex("^/[a-z]{2}(-[a-z]+)?(?=/)"), "")
        p = p.replace(Regex("^/api/v1(\\.\\d+)?/"), "/api/")
        return p
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("BACKEND_PORT")?.toIntOrNull() ?: 0
        start(port)
        println("Backend stand-in listening at $address")
        println("Point the app at it: -Dapp.server.address=$address (or APP_SERVER_ADDRESS=$address)")
        store.log = { println(it) }
        Thread.currentThread().join()
    }
}

class HttpError(val status: Int, message: String) : RuntimeException(message)

private fun parseQuery(raw: String?): List<Pair<String, String>> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
        val k = it.substringBefore('=')
        val v = if ('=' in it) it.substringAfter('=') else ""
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

private fun parseForm(contentType: String, body: ByteArray): List<Part> {
    if (contentType.startsWith("application/x-www-form-urlencoded")) {
        return parseQuery(String(body, Charsets.UTF_8)).map { Part(it.first, null, null, it.second.toByteArray()) }
    }
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
    val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
    val text = String(body, Charsets.ISO_8859_1)
    val sep = String(delimiter, Charsets.ISO_8859_1)
    return text.split(sep).drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
        val section = chunk.removePrefix("\r\n")
        val headerEnd = section.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val head = section.substring(0, headerEnd)
        val content = section.substring(headerEnd + 4).removeSuffix("\r\n")
        val disposition = head.lines().firstOrNull { it.lowercase().startsWith("content-disposition") }.orEmpty()
        val name = Regex("(?<![a-z])name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
        val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        val type = head.lines().firstOrNull { it.lowercase().startsWith("content-type") }?.substringAfter(':')?.trim()
        Part(name, filename, type, content.toByteArray(Charsets.ISO_8859_1))
    }
}
