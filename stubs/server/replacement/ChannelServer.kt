// Stand-in for the hosted Pusher service that carries the app's live-scorecard channel, for local runs
// and tests. It speaks enough of the Pusher WebSocket protocol (version 7) for pusher-java-client's
// private-channel subscribe: pusher:connection_established, pusher:subscribe with the channel auth
// that the replacement REST server signs at POST /pusher/auth (checked here against the app secret),
// pusher_internal:subscription_succeeded, pusher:ping/pong, and the events that ReplacementServer
// triggers ("score", "player", "scorecard") on private-<liveScorecardKey>.
// Client settings: host localhost, ws port = port(), TLS off, app key APP_KEY.
package replacement

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class ChannelServer @JvmOverloads constructor(port: Int = 0) {
    private val socketIds = ConcurrentHashMap<WebSocket, String>()
    private val subscriptions = ConcurrentHashMap<WebSocket, MutableSet<String>>()
    private val counter = AtomicLong(1000)
    private val started = CountDownLatch(1)

    private val server = object : WebSocketServer(InetSocketAddress("localhost", port)) {
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            // The client connects to /app/<key>?protocol=7&client=java-client&version=...
            val path = handshake.resourceDescriptor.substringBefore('?')
            if (path != "/app/$APP_KEY") {
                conn.send(json("event" to "pusher:error", "data" to json("code" to 4001, "message" to "App key not in this app").toString()).toString())
                conn.close(4001, "App key not in this app")
                return
            }
            val socketId = "${counter.incrementAndGet()}.${(100000..999999).random()}"
            socketIds[conn] = socketId
            subscriptions[conn] = ConcurrentHashMap.newKeySet()
            conn.send(json("event" to "pusher:connection_established",
                "data" to json("socket_id" to socketId, "activity_timeout" to 120).toString()).toString())
        }

        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
            socketIds.remove(conn)
            subscriptions.remove(conn)
        }

        override fun onMessage(conn: WebSocket, message: String) {
            val msg = runCatching { JsonParser.parseString(message).asJsonObject }.getOrNull() ?: return
            val data = msg.get("data")?.let { d ->
                if (d.isJsonObject) d.asJsonObject
                else runCatching { JsonParser.parseString(d.asString).asJsonObject }.getOrNull()
            } ?: JsonObject()
            // Other events are dropped; Pusher relays client- events on private channels when the
            // app enables them.
            when (msg.str("event")) {
                "pusher:ping" -> conn.send(json("event" to "pusher:pong", "data" to "{}").toString())
                "pusher:subscribe" -> subscribe(conn, data.str("channel") ?: "", data.str("auth"))
                "pusher:unsubscribe" -> subscriptions[conn]?.remove(data.str("channel"))
            }
        }

        override fun onError(conn: WebSocket?, ex: Exception) {
            if (conn == null) started.countDown()
        }

        override fun onStart() {
            started.countDown()
        }
    }

    init {
        server.isReuseAddr = true
    }

    private fun subscribe(conn: WebSocket, channel: String, auth: String?) {
        val socketId = socketIds[conn] ?: return
        // Only private- channels need auth here. Pusher also requires it for presence- channels.
        if (channel.startsWith("private-") && auth != sign(socketId, channel)) {
            conn.send(json("event" to "pusher:error",
                "data" to json("code" to null, "message" to "Invalid signature for channel $channel").toString()).toString())
            return
        }
        subscriptions[conn]?.add(channel)
        conn.send(json("event" to "pusher_internal:subscription_succeeded", "channel" to channel, "data" to "{}").toString())
    }

    /** Sends [event] with [data] to every connection subscribed to [channel]. */
    fun trigger(channel: String, event: String, data: JsonObject) {
        val frame = json("event" to event, "channel" to channel, "data" to data.toString()).toString()
        for ((conn, channels) in subscriptions) {
            if (channel in channels && conn.isOpen) conn.send(frame)
        }
    }

    /** Number of connections subscribed to [channel]. */
    fun subscriberCount(channel: String): Int = subscriptions.values.count { channel in it }

    /** Starts listening and returns the bound port. */
    fun start(): Int {
        server.start()
        started.await(10, TimeUnit.SECONDS)
        return port()
    }

    fun port(): Int = server.port

    fun stop() {
        server.stop(1000)
    }

    companion object {
        const val APP_KEY = "telvono-local-key"
        private const val APP_SECRET = "telvono-local-secret"

        /** The channel auth string for [socketId] on [channel]: "<key>:<hex HmacSHA256(secret, socketId:channel)>". */
        fun sign(socketId: String, channel: String): String = "$APP_KEY:" + hmacHex(APP_SECRET, "$socketId:$channel")

        fun hmacHex(key: String, message: String): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
            return mac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}
