package com.elvefen.testing

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/**
 * The tests' side of the stand-in server (stubs/server), through its admin paths. The build starts the
 * server before the tests; the host resolves to it through stubs/hosts.
 */
object StandIn {

    private const val ADMIN = "http://api.service-one.example/__stand-in/"

    /** Reseeds the server's whole state from stubs/server/seed.json (issued tokens and SMS codes go too). */
    fun reset() {
        call("POST", "reset")
    }

    /** The last SMS code the server sent to this phone, or null if none. */
    fun sms(phone: String): String? {
        val (status, body) = call("GET", "sms?phone=$phone")
        if (status != 200) return null
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data").get("code").asString
    }

    /** Adds a newer app version (platform 1) so the version check offers an update; "1" = forced. */
    fun offerVersion(softwareCode: Int, softwareVersion: String, updateType: String = "0", description: String = "") {
        val json = JsonObject().apply {
            addProperty("softwareCode", softwareCode)
            addProperty("softwareVersion", softwareVersion)
            addProperty("updateType", updateType)
            addProperty("description", description)
        }
        call("POST", "version", json.toString())
    }

    /** The server's whole state as JSON (data: seed lists, cmsReads, smsCodes, tokens, kyTokens). */
    fun state(): JsonObject =
        JsonParser.parseString(call("GET", "state").second).asJsonObject.getAsJsonObject("data")

    private fun call(method: String, path: String, json: String? = null): Pair<Int, String> {
        val conn = URL(ADMIN + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.connectTimeout = 5000
        conn.readTimeout = 10000
        if (json != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(json.toByteArray(Charsets.UTF_8)) }
        } else if (method == "POST") {
            conn.doOutput = true
            conn.outputStream.close()
        }
        val status = conn.responseCode
        val stream = if (status < 400) conn.inputStream else conn.errorStream
        val body = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
        conn.disconnect()
        return status to body
    }
}
