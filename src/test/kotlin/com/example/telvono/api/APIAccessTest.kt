/*
 * Checks the HTTP client that APIAccess builds against a local com.sun HttpServer. Before each
 * test, baseUrl is pointed at the server's port, and the handler stores each request's headers in
 * seen for the assertions. The two tests cover password sign-in and token sign-in, and the
 * password test also checks that snake_case keys and an ISO timestamp in the answer map to the
 * user's fields.
 */
package com.example.telvono.api

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress

/** What APIAccess's client sends and how it reads the server's JSON. */
class APIAccessTest {
    private lateinit var server: HttpServer
    private var seen: Headers? = null

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back when baseUrl is set.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/v1/users/current") { exchange ->
            seen = exchange.requestHeaders
            val body = """{"first_name":"Ann","auth_token":"t1","created_at":"2024-05-01T10:15:30.000Z"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        APIAccess.baseUrl = "http://localhost:${server.address.port}/"
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun passwordSignInSendsBasicAuthAndReadsSnakeCaseJson() {
        val user = APIAccess.createService("ann@example.com", "secret", null).authenticateKUser().execute().body()!!

        // base64("ann@example.com:secret")
        assertEquals("Basic YW5uQGV4YW1wbGUuY29tOnNlY3JldA==", seen!!.getFirst("Authorization"))
        // A password sign-in sends no token header.
        assertNull(seen!!.getFirst("X-User-Token"))
        assertEquals("Ann", user.firstName)
        assertEquals("t1", user.authToken)
        // The timestamp string is parsed into a date whose year can be read.
        assertEquals(2024, user.createdAt!!.year)
    }

    @Test
    fun tokenSendsEmailAndTokenHeadersWithoutBasicAuth() {
        APIAccess.createService("ann@example.com", null, "t1").authenticateKUser().execute()

        assertEquals("t1", seen!!.getFirst("X-User-Token"))
        assertEquals("ann@example.com", seen!!.getFirst("X-User-Email"))
        // A token sign-in sends the email and token headers and no Basic header.
        assertNull(seen!!.getFirst("Authorization"))
    }
}
