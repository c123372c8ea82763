// Stand-in for the app's HTTP API server, on 127.0.0.1 (port: system property "stubs.server.port", default 0 =
// a free port), answering from StubData's tree:
//   POST api/app-details, api/leagues (sport_id), api/schedules (sport_id, league_id), api/servers (schedule_id),
//        api/stream-token (server_id, stream_name), form-encoded, as {"status", "message", "data"};
//   GET  ip -> the caller's address as plain text;
//   GET  live/<stream>/index.m3u8 and live/<stream>/seg0.ts -> a one-segment HLS stream for each stream that a
//        server's serverUrl names; streams of token-protected servers need a token issued by api/stream-token
//        (?token=<token>-<salt>; for cdnvideo servers ?wsSecret=<token>, their salt "<salt>-<expiry>-<start>").
package com.stream.sportshd.cricketswitch.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object StubServer {
    private var server: HttpServer? = null
    private val issuedTokens = ConcurrentHashMap.newKeySet<String>()

    /** For tests: the headers of the last request to each path. */
    val lastHeaders = ConcurrentHashMap<String, com.sun.net.httpserver.Headers>()
    private val tsTables = listOf("474000100000b00d0001c100000001e100e8f95e7d", "474100100002b00d0001c10000fffff0001cc8d73f")
        .map { hex -> hex.chunked(2).map { it.toInt(16) } }

    /** Starts the server once; returns its base URL, e.g. "http://127.0.0.1:40123/". */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(
            InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.getInteger("stubs.server.port", 0)), 0
        ).also { s ->
            s.createContext("/") { handle(it) }
            // Started from a daemon thread, so the server's thread is a daemon and does not keep the JVM alive.
            Thread { s.start() }.apply { isDaemon = true; start(); join() }
            server = s
        }
        return "http://127.0.0.1:${s.address.port}/"
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            lastHeaders[path] = exchange.requestHeaders
            val caller = exchange.remoteAddress.address.hostAddress
            when {
                path == "/ip" -> reply(exchange, 200, "text/plain", caller.toByteArray())
                path.startsWith("/api/") && exchange.requestMethod == "POST" ->
                    api(exchange, path.removePrefix("/api/"), parse(exchange.requestBody.readBytes().decodeToString()), caller)
                path.startsWith("/live/") -> stream(exchange, path.split('/'), exchange.requestURI.rawQuery)
                else -> json(exchange, 404, "Not found", null)
            }
        } catch (e: Exception) {
            json(exchange, 500, e.toString(), null)
        } finally {
            exchange.close()
        }
    }

    private fun api(exchange: HttpExchange, route: String, form: Map<String, String>, caller: String) {
        val data: JsonElement? = when (route) {
            "app-details" -> StubData.get("AppDetails")
            "leagues" -> list("Leagues/${form["sport_id"]}")
            "schedules" -> list("Schedules/${form["sport_id"]}/${form["league_id"]}")
            "servers" -> list("Servers/${form["schedule_id"]}")
            "stream-token" -> issueToken(form["server_id"], form["stream_name"], caller)
            else -> null
        }
        if (data == null) json(exchange, 404, "No $route found", null) else json(exchange, 200, "Success", data)
    }

    private fun list(path: String) = JsonArray().apply { values(StubData.get(path)).forEach { add(it) } }

    private fun values(node: JsonElement?): List<JsonElement> = when {
        node == null -> emptyList()
        node.isJsonArray -> node.asJsonArray.filterNot { it.isJsonNull }
        node.isJsonObject -> node.asJsonObject.entrySet().map { it.value }.filterNot { it.isJsonNull }
        else -> emptyList()
    }

    private fun allServers() = values(StubData.get("Servers")).flatMap { values(it) }.map { it.asJsonObject }

    private fun streamName(server: JsonObject) = server["serverUrl"]?.asString?.split('/')?.let { it.getOrNull(it.size - 2) }

    private fun issueToken(serverId: String?, stream: String?, caller: String): JsonElement? {
        val server = allServers().firstOrNull { it["serverId"]?.asString == serverId } ?: return null
        if (stream == null || streamName(server) != stream) return null
        val token = UUID.randomUUID().toString().replace("-", "")
        val cdn = server["serverType"]?.asString == "cdnvideo"
        val start = System.currentTimeMillis() / 1000
        val salt = UUID.randomUUID().toString().substring(0, 8) + if (cdn) "-${start + 10800}-$start" else ""
        issuedTokens.add(if (cdn) "$stream/$token" else "$stream/$token-$salt")
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("ip", caller)
            addProperty("salt", salt)
        }
    }

    private fun stream(exchange: HttpExchange, parts: List<String>, query: String?) {
        val name = parts.getOrNull(2)
        val servers = allServers().filter { streamName(it) == name }
        val token = query?.let { parse(it).let { q -> q["token"] ?: q["wsSecret"] } }
        when {
            servers.isEmpty() || parts.size != 4 -> json(exchange, 404, "No such stream", null)
            servers.any { it["isTokenAdded"]?.asBoolean == true } && "$name/$token" !in issuedTokens ->
                json(exchange, 403, "Stream token missing or not valid", null)
            parts[3] == "index.m3u8" -> reply(
                exchange, 200, "application/vnd.apple.mpegurl",
                ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nseg0.ts" +
                    (query?.let { "?$it" } ?: "") + "\n#EXT-X-ENDLIST\n").toByteArray()
            )
            // A PAT and a PMT (program 1, no streams), then MPEG-TS null packets: a valid transport stream that
            // carries no samples (Media3 prepares it with its own ID3 track only).
            parts[3] == "seg0.ts" -> reply(exchange, 200, "video/mp2t", ByteArray(188 * 8) {
                (tsTables.getOrNull(it / 188)?.getOrNull(it % 188)
                    ?: when (it % 188) { 0 -> 0x47; 1 -> 0x1F; 3 -> 0x10; else -> 0xFF }).toByte()
            })
            else -> json(exchange, 404, "No such file", null)
        }
    }

    private fun parse(form: String): Map<String, String> = form.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun json(exchange: HttpExchange, code: Int, message: String, data: JsonElement?) {
        val body = JsonObject().apply {
            addProperty("status", code == 200)
            addProperty("message", message)
            add("data", data)
        }
        reply(exchange, code, "application/json", body.toString().toByteArray())
    }

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
