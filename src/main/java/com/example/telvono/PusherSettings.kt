package com.example.telvono

/**
 * Where the live-scorecard channel is: the Pusher app key, host, ports, TLS and the URL that
 * authorizes a private channel. Ships pointing at this machine; tests point it at their server.
 */
object PusherSettings {
    /**
     * These are plain vars so tests can point them at their own server before connecting.
     */
    var appKey: String = "telvono-local-key"
    var host: String = "localhost"
    var wsPort: Int = 6001
    var wssPort: Int = 443
    var useTLS: Boolean = false
    var authUrl: String = "http://localhost:8080/pusher/auth"
}
