/*
 * Checks how the enqueueRequest extension on a Retrofit Call passes the server's answers to its
 * callback or error lambdas. Each test first calls answer, which registers the reply and also
 * starts the server, so it must run once per test after start has created the server and set
 * baseUrl. outcome waits on a latch that either lambda counts down and reports which one fired.
 * The cases are a parsed success body, an empty 204, a JSON errors list whose details are joined,
 * and a non-JSON body that falls back to a fixed message.
 */
package com.example.telvono.api.requests

import com.example.data.models.GenericResponse
import com.example.telvono.api.APIAccess
import com.example.telvono.api.TelvoNoAPI
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** What enqueueRequest hands to callback and error for the server's answers. */
@RunWith(RobolectricTestRunner::class)
class EnqueueRequestTest {
    private lateinit var server: HttpServer
    private lateinit var api: TelvoNoAPI

    private fun answer(status: Int, body: String) {
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer that no body follows, which the 204 case needs; a
            // length of 0 would mean chunked encoding.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @Before
    fun start() {
        // What TelvoNoApplication does first: failed requests are logged to Crashlytics
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        APIAccess.baseUrl = "http://localhost:${server.address.port}/"
        // A token-only service, with no email or password.
        api = APIAccess.createService(null, null, "t1")
    }

    @After
    fun stop() = server.stop(0)

    /** Runs the call and returns what reached callback (as "callback:…") or error (as "error:…"). */
    private fun <T> outcome(call: retrofit2.Call<T>): String {
        val done = CountDownLatch(1)
        var result = ""
        call.enqueueRequest({ result = "callback:$it"; done.countDown() }, "test", "test",
            error = { result = "error:$it"; done.countDown() })
        // The timeout keeps a test from hanging; if neither lambda runs, result stays empty and
        // the assertion fails.
        done.await(5, TimeUnit.SECONDS)
        return result
    }

    @Test
    fun successHandsTheParsedBodyToCallback() {
        answer(200, """{"message":"sent"}""")
        var message: String? = null
        val done = CountDownLatch(1)
        api.forgotPassword("ann@example.com").enqueueRequest({ r: GenericResponse -> message = r.message; done.countDown() }, "t", "t")
        done.await(5, TimeUnit.SECONDS)
        assertEquals("sent", message)
    }

    @Test
    fun emptySuccessStillCallsBack() {
        answer(204, "")
        // The 204 body is null, and it still reaches callback, printed as null.
        assertEquals("callback:null", outcome(api.markNotificationRead(JsonObject())))
    }

    @Test
    fun errorBodiesBecomeTheErrorMessage() {
        answer(422, """{"errors":[{"detail":"Bad date"},{"detail":"Too late"}]}""")
        // Each detail is followed by a space: "Bad date" and "Too late" become "Bad date Too late
        // " with a trailing space.
        assertEquals("error:Bad date Too late ", outcome(api.markNotificationRead(JsonObject())))
    }

    @Test
    fun nonJsonErrorBodyGivesTheGenericMessage() {
        answer(500, "<html>Server error</html>")
        assertEquals("error:The server returned an error", outcome(api.markNotificationRead(JsonObject())))
    }
}
