// Stand-in data for the Firebase Realtime Database and the app's HTTP API: one JSON tree, read by both the
// Firebase stand-in and StubServer. Source: the file named by the system property "stubs.data", else the
// classpath resource stub-data/sample.json (stubs/stub-data/sample.json). On loading, "${host}" becomes
// StubServer's host:port (the server is started if needed) and "${now+N}" / "${now-N}" a UTC time N minutes
// from now (ISO-8601, e.g. 2025-03-07T18:30:00Z).
package com.stream.sportshd.cricketswitch.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Consumer

object StubData {
    private var tree: JsonObject? = null
    private val watchers = CopyOnWriteArrayList<Watcher>()

    class Watcher internal constructor(val path: String, private val onValue: Consumer<JsonElement?>) {
        private var fired = false
        private var last: JsonElement? = null

        // Runs onValue at once on the calling thread; Firebase on Android delivers value events
        // later, on the main thread.
        internal fun fire() {
            val value = get(path)
            if (!fired || value != last) {
                fired = true
                last = value
                onValue.accept(value)
            }
        }
    }

    /** A copy of the node at a '/'-separated path, or null when there is none. */
    @JvmStatic
    @Synchronized
    fun get(path: String): JsonElement? {
        var node: JsonElement? = root()
        for (key in keys(path)) node = node?.let { child(it, key) }
        return node?.takeUnless { it.isJsonNull }?.deepCopy()
    }

    /** For tests: puts the JSON text (null removes the node) at path, then tells watchers whose node changed. */
    @JvmStatic
    fun set(path: String, json: String?) {
        synchronized(this) {
            val keys = keys(path)
            var parent: JsonElement = root()
            for (key in keys.dropLast(1)) {
                parent = child(parent, key) ?: JsonObject().also { (parent as JsonObject).add(key, it) }
            }
            val value = if (json == null) JsonNull.INSTANCE else JsonParser.parseString(json)
            val last = keys.last()
            if (parent is JsonArray) parent.set(last.toInt(), value) else (parent as JsonObject).add(last, value)
        }
        watchers.forEach { it.fire() }
    }

    /** For tests: drops the watchers and the loaded tree; the next read loads the source again. */
    @JvmStatic
    @Synchronized
    fun reset() {
        watchers.clear()
        tree = null
    }

    /** Calls onValue with the node now, and again whenever set() changes it, until unwatch. */
    @JvmStatic
    fun watch(path: String, onValue: Consumer<JsonElement?>): Watcher =
        Watcher(path, onValue).also { it.fire(); watchers.add(it) }

    @JvmStatic
    fun unwatch(watcher: Watcher) {
        watchers.remove(watcher)
    }

    private fun keys(path: String) = path.split('/').filter { it.isNotEmpty() }

    private fun child(node: JsonElement, key: String): JsonElement? = when (node) {
        is JsonObject -> node.get(key)
        is JsonArray -> key.toIntOrNull()?.takeIf { it in 0 until node.size() }?.let { node.get(it) }
        else -> null
    }

    private fun root(): JsonObject = tree ?: load().also { tree = it }

    private fun load(): JsonObject {
        val file = System.getProperty("stubs.data")
        val text = if (file != null) File(file).readText()
        else StubData::class.java.classLoader!!.getResource("stub-data/sample.json")!!.readText()
        val host = StubServer.start().removePrefix("http://").trimEnd('/')
        val resolved = Regex("\\\$\\{(host|now([+-]\\d+))\\}").replace(text) {
            if (it.groupValues[1] == "host") host
            else Instant.now().plus(it.groupValues[2].toLong(), ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString()
        }
        return JsonParser.parseString(resolved).asJsonObject
    }
}
