/*
 * Stand-in for the app's backend, which cannot be reached: one small server for every host the code names
 * (stubs/hosts maps them to 127.0.0.1). It keeps real state in memory, seeded from stubs/server/seed.json, and
 * computes each answer from that state and the request. http on 127.0.0.1:80, https on 127.0.0.1:443,
 * dispatched by path. Started by the Maven build before the tests (exec-maven-plugin, phase
 * process-test-classes) and by the README's start command; never by the app.
 *
 *   java -cp <test class path> stubs.server.StandInServerKt           serve until killed
 *   java -cp <test class path> stubs.server.StandInServerKt --await   wait until a stand-in answers, then exit
 *   (-Dstandin.dir=<dir holding seed.json and stand-in-key.p12>, default stubs/server)
 * By hand, from the project root: mvn -q -B test-compile, then
 *   java -cp target/test-classes:target/classes:$(mvn -q -B dependency:build-classpath -Dmdep.outputFile=/dev/stdout) \
 *     stubs.server.StandInServerKt
 *
 * The https key (SANs: every name in stubs/hosts) and the trust store were made with keytool (JDK 17), from the
 * project root:
 *   keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=stand-in" \
 *     -ext "SAN=$(grep -v '^#' stubs/hosts | awk 'NF {printf "%sdns:%s", n++ ? "," : "", $2}')" \
 *     -storetype PKCS12 -keystore stubs/server/stand-in-key.p12 -storepass changeit
 *   keytool -exportcert -rfc -alias stand-in -keystore stubs/server/stand-in-key.p12 -storepass changeit \
 *     -file /tmp/stand-in.crt
 *   keytool -importcert -noprompt -alias stand-in -file /tmp/stand-in.crt \
 *     -storetype PKCS12 -keystore stubs/server/stand-in.p12 -storepass changeit
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.BindException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.system.exitProcess

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

private const val ADMIN = "__stand-in/"

/** Every group of endpoints registers its routes here; a new group is one more entry. */
private val apis: List<() -> Unit> = listOf(::adminApi, ::appUserApi, ::cmsApi, ::homeApi, ::attendApi, ::consumeApi, ::kyApi, ::schoolApi, ::leaveApi)

fun main(args: Array<String>) {
    if ("--await" in args) exitProcess(if (awaitReady(60_000)) 0 else 1)

    val dir = File(System.getProperty("standin.dir") ?: "stubs/server")
    Store.seedFile = File(dir, "seed.json")
    apis.forEach { it() }
    Store.reset()

    val loopback = InetAddress.getByName("127.0.0.1")
    val pool = Executors.newCachedThreadPool()
    try {
        val http = HttpServer.create(InetSocketAddress(loopback, 80), 0)
        http.createContext("/") { dispatch(it) }
        http.executor = pool

        val https = HttpsServer.create(InetSocketAddress(loopback, 443), 0)
        https.httpsConfigurator = HttpsConfigurator(sslContext(File(dir, "stand-in-key.p12")))
        https.createContext("/") { dispatch(it) }
        https.executor = pool

        http.start()
        https.start()
    } catch (e: BindException) {
        System.err.println("stand-in server: cannot listen on 127.0.0.1:80/443 (${e.message}); is another one running?")
        exitProcess(1)
    }
    println("stand-in server ready")
}

private fun sslContext(keyFile: File): SSLContext {
    val password = "changeit".toCharArray()
    val keyStore = KeyStore.getInstance("PKCS12")
    FileInputStream(keyFile).use { keyStore.load(it, password) }
    val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
    kmf.init(keyStore, password)
    return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
}

/** Polls the admin ping until a stand-in answers (used by the build so the tests start after it listens). */
private fun awaitReady(timeoutMs: Long): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        try {
            val conn = URL("http://127.0.0.1/${ADMIN}ping").openConnection() as HttpURLConnection
            conn.connectTimeout = 500
            conn.readTimeout = 2000
            if (conn.responseCode == 200) return true
        } catch (_: Exception) {
        }
        Thread.sleep(200)
    }
    System.err.println("stand-in server did not answer within ${timeoutMs / 1000} s")
    return false
}

// ---- Encrypted parameters ----

/**
 * Reverses MyEncryptUtil.encode (src/main/java/com/ky/libBase/utils/MyEncryptUtil): Base64 of the UTF-8 text.
 * The one place to adapt if that encoding changes. The MIME decoder also takes line-wrapped output.
 */
fun decodeParam(value: String): String =
    String(Base64.getMimeDecoder().decode(value.replace('-', '+').replace('_', '/')), Charsets.UTF_8)

// ---- Requests, replies, routes ----

class Call(
    val method: String,
    val path: String,
    val host: String,
    val headers: Headers,
    val params: Map<String, JsonElement>,
    /** The rest of the path after a route whose path ends in a "*" segment (e.g. an id). */
    val tail: String,
    /** The request body as sent (a multipart upload's file bytes stay intact here). */
    val body: ByteArray = ByteArray(0)
) {
    val token: String? get() = headers.getFirst("token")

    fun str(name: String): String? {
        val v = params[name] ?: return null
        return when {
            v is JsonNull -> null
            v is JsonPrimitive -> v.asString
            else -> v.toString()
        }
    }

    fun int(name: String): Int? = str(name)?.trim()?.toDoubleOrNull()?.toInt()

    /** The app user of the token header, or null when the token was not issued here. */
    fun user(): User? = Store.state.userByToken(token)
}

class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8")

class Route(val method: String, val path: String, val encrypted: Boolean, val handle: (Call) -> Reply)

private val routes = mutableListOf<Route>()

/** path is relative, without a leading "/"; a last segment "*" takes any rest of the path (Call.tail). */
fun get(path: String, encrypted: Boolean = false, handle: (Call) -> Reply) {
    routes += Route("GET", path, encrypted, handle)
}

fun post(path: String, encrypted: Boolean = false, handle: (Call) -> Reply) {
    routes += Route("POST", path, encrypted, handle)
}

private val hostRoutes = HashMap<String, (Call) -> Reply>()

/** Every request to this host, whatever its path and method, goes to handle (a stand-in for another party's service). */
fun host(name: String, handle: (Call) -> Reply) {
    hostRoutes[name] = handle
}

// ---- Envelopes (com.ky.libBase.http.ResponseBean) ----

private fun envelope(code: Int, msg: String, key: String?, payload: Any?, success: Boolean): JsonObject =
    JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        if (key != null) add(key, if (payload is JsonElement) payload else gson.toJsonTree(payload))
        addProperty("success", success)
    }

fun json(body: JsonElement, status: Int = 200) = Reply(status, gson.toJson(body).toByteArray(Charsets.UTF_8))

/** "info/..." services: code 0, payload in data. */
fun okData(data: Any?, msg: String = "success") = json(envelope(0, msg, "data", data, true))

/** "informate/..." (ApiXue) services: code 200, payload in result. */
fun okResult(result: Any?, msg: String = "success") = json(envelope(200, msg, "result", result, true))

/** A refused request: HTTP 200, an error code and the message to show. */
fun fail(msg: String, code: Int = 500) = json(envelope(code, msg, null, null, false))

fun unauthorized() = json(envelope(401, "token失效，请重新登录", null, null, false), 401)

fun notFound(what: String) = json(envelope(404, "请求的资源路径不存在: $what", null, null, false), 404)

// ---- Dispatch ----

/** The routes of a path (exact, else the longest "*" route), the one of the method first. */
private fun findRoutes(path: String, method: String): List<Pair<Route, String>> {
    val exact = routes.filter { it.path == path }.map { it to "" }
    val found = exact.ifEmpty {
        val wild = routes.filter { it.path.endsWith("/*") && path.startsWith(it.path.dropLast(1)) }
        val longest = wild.maxOfOrNull { it.path.length }
        wild.filter { it.path.length == longest }.map { it to path.removePrefix(it.path.dropLast(1)) }
    }
    return found.sortedBy { it.first.method != method }
}

private fun dispatch(ex: HttpExchange) {
    val reply = try {
        var path = ex.requestURI.path.trimStart('/')
        var found = findRoutes(path, ex.requestMethod).firstOrNull()
        // A base URL with an "api/" segment (e.g. the service-two test host) reaches the same paths.
        if (found == null && path.startsWith("api/")) {
            path = path.removePrefix("api/")
            found = findRoutes(path, ex.requestMethod).firstOrNull()
        }
        val bytes = ex.requestBody.readBytes()
        val raw = bytes.toString(Charsets.UTF_8)
        val host = (ex.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
        val byHost = hostRoutes[host]
        when {
            byHost != null -> synchronized(Store) {
                byHost(Call(ex.requestMethod, ex.requestURI.path.trimStart('/'), host, ex.requestHeaders, params(ex, raw, false), "", bytes))
            }
            found == null -> notFound("/$path")
            found.first.method != ex.requestMethod ->
                json(envelope(405, "不支持的请求方法: ${ex.requestMethod}", null, null, false), 405)
            else -> {
                val (route, tail) = found
                val call = Call(ex.requestMethod, path, host, ex.requestHeaders, params(ex, raw, route.encrypted), tail, bytes)
                synchronized(Store) { route.handle(call) }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        json(envelope(500, "服务器错误: ${e.message}", null, null, false), 500)
    }
    println("[stand-in] ${ex.requestMethod} ${ex.requestHeaders.getFirst("Host")}${ex.requestURI} -> ${reply.status}")
    ex.responseHeaders.set("Content-Type", reply.contentType)
    ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
    ex.responseBody.use { it.write(reply.body) }
}

/** Query string, then form or JSON body; values of encrypted routes are decoded first. */
private fun params(ex: HttpExchange, raw: String, encrypted: Boolean): Map<String, JsonElement> {
    val out = LinkedHashMap<String, JsonElement>()
    fun pairs(s: String?) = (s ?: "").split('&').filter { it.isNotEmpty() }.forEach {
        val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        val v = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        out[k] = JsonPrimitive(if (encrypted) decodeParam(v) else v)
    }
    fun jsonObject(s: String) {
        val t = s.trim()
        if (t.isEmpty()) return
        val e = JsonParser.parseString(t)
        if (e.isJsonObject) e.asJsonObject.entrySet().forEach { (k, v) -> out[k] = v }
    }
    pairs(ex.requestURI.rawQuery)
    val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
    when {
        type.contains("json") -> jsonObject(if (encrypted && !raw.trimStart().startsWith("{")) decodeParam(raw.trim()) else raw)
        type.contains("x-www-form-urlencoded") -> {
            val encryptStr = ex.requestHeaders.getFirst("encryptStr")
            if (encrypted && encryptStr != null) jsonObject(decodeParam(encryptStr)) else pairs(raw)
        }
    }
    return out
}

// ---- Admin paths for the tests ----

private fun adminApi() {
    get("${ADMIN}ping") { Reply(200, "stand-in server ready".toByteArray(), "text/plain; charset=utf-8") }

    /** Reseeds the whole state from seed.json. */
    post("${ADMIN}reset") {
        Store.reset()
        okData(null, "reset")
    }

    /** The SMS stand-in: the last code sent to a phone. */
    get("${ADMIN}sms") { call ->
        val phone = call.str("phone") ?: ""
        val sms = Store.state.smsCodes[phone]
            ?: return@get json(envelope(404, "no SMS code sent to $phone", null, null, false), 404)
        okData(JsonObject().apply {
            addProperty("phone", phone)
            addProperty("code", sms.code)
            addProperty("expiresAt", sms.expiresAt)
        })
    }

    /** Adds a version entry (JSON fields of AppVersion; softwareCode required); the newest code wins. */
    post("${ADMIN}version") { call ->
        val s = Store.state
        val code = call.int("softwareCode") ?: return@post fail("softwareCode required")
        val name = call.str("softwareVersion") ?: "1.0.$code"
        val version = AppVersion(
            id = s.newId(),
            platformType = call.str("platformType") ?: "1",
            softwareVersion = name,
            softwareCode = code,
            softwareUrl = call.str("softwareUrl") ?: "http://api.service-one.example/download/gb-$name.apk",
            updateType = call.str("updateType") ?: "0",
            description = call.str("description") ?: "",
            remarks = call.str("remarks"),
            createTime = now(),
            updateTime = now()
        )
        s.versions += version
        okData(version)
    }

    /** The whole state, for tests that check what a write changed. */
    get("${ADMIN}state") {
        val s = Store.state
        okData(JsonObject().apply {
            add("seed", gson.toJsonTree(Seed(s.schools, s.accounts, s.students, s.children, s.cards, s.wallets,
                s.users, s.versions, s.cmsTypes, s.cmsArticles, s.cmsApplauds)))
            add("cmsReads", gson.toJsonTree(s.cmsReads))
            add("smsCodes", gson.toJsonTree(s.smsCodes))
            add("tokens", gson.toJsonTree(s.tokens))
            add("kyTokens", gson.toJsonTree(s.kyTokens))
        })
    }
}
