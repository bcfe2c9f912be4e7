// Part of the replacement REST server (see replacement/ReplacementServer.kt): small Gson helpers.
package replacement

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal fun JsonObject.str(name: String): String? =
    get(name)?.takeUnless { it.isJsonNull || !it.isJsonPrimitive }?.asString

internal fun JsonObject.int(name: String, default: Int = 0): Int =
    get(name)?.takeUnless { it.isJsonNull || !it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() } ?: default

internal fun JsonObject.dbl(name: String, default: Double = 0.0): Double =
    get(name)?.takeUnless { it.isJsonNull || !it.isJsonPrimitive }?.let { runCatching { it.asDouble }.getOrNull() } ?: default

internal fun JsonObject.bool(name: String): Boolean =
    get(name)?.takeUnless { it.isJsonNull || !it.isJsonPrimitive }?.let { runCatching { it.asBoolean }.getOrNull() } ?: false

internal fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

/**
 * Unlike Gson's getAsJsonArray, a missing or non-array field is replaced by an empty array stored
 * in the object.
 */
internal fun JsonObject.arr(name: String): JsonArray =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(name, it) }

internal fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

internal fun JsonArray.strings(): List<String> = filter { it.isJsonPrimitive }.map { it.asString }

internal fun jsonArray(items: Iterable<JsonElement>): JsonArray = JsonArray().also { a -> items.forEach { a.add(it) } }

internal fun json(vararg pairs: Pair<String, Any?>): JsonObject {
    val o = JsonObject()
    for ((k, v) in pairs) o.add(k, v.toJson())
    return o
}

internal fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull.INSTANCE
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Iterable<*> -> JsonArray().also { a -> forEach { a.add(it.toJson()) } }
    else -> JsonPrimitive(toString())
}
