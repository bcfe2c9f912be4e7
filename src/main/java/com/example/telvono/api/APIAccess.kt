package com.example.telvono.api

import android.graphics.Bitmap
import com.example.data.models.utils.DateTimeTypeConverter
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Credentials
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the TelvoNoAPI service.
 *
 * Credentials go on every request:
 * - with a password: `Authorization: Basic base64(email:password)` (sign-in, before a token exists);
 * - else with a token: `X-User-Token: <token>`, plus `X-User-Email: <email>` when an email is given;
 * - with neither, no credential headers.
 *
 * JSON: Gson with FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES (a field authToken is the key
 * auth_token; @SerializedName names win), DateTimeTypeConverter for joda DateTime (ISO-8601), and
 * Bitmap fields left out.
 */
object APIAccess {

    /** The server the app talks to; this machine by default. */
    @JvmStatic
    var baseUrl: String = "http://localhost:8080/"

    /** Set once the stored credentials have been accepted; requests that need auth wait for it. */
    var isAuthenticated: Boolean = false

    /**
     * Returns the object itself, so Java callers can use a getInstance() accessor.
     */
    @JvmStatic
    fun getInstance(): APIAccess = this

    /**
     * Both the Retrofit converter and any hand-written parsing use this one Gson, so the JSON keys
     * and date format agree.
     */
    @JvmStatic
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeTypeConverter())
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // Bitmaps held by models (User.image) are local only; avatars travel as data URIs.
        .setExclusionStrategies(object : ExclusionStrategy {
            // Bitmap-typed fields, and Bitmap values wherever they appear, are skipped both when
            // writing and when reading.
            override fun shouldSkipField(f: FieldAttributes) = f.declaredClass == Bitmap::class.java
            override fun shouldSkipClass(clazz: Class<*>) = clazz == Bitmap::class.java
        })
        .create()

    @JvmStatic
    fun createService(email: String?, password: String?, token: String?): TelvoNoAPI {
        // Builds a new client per service with the credentials captured, so switching users means
        // creating a new service.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // The password takes priority over the token: Basic is sent even when a token is
                // also given. A null email becomes an empty user name.
                if (password != null) {
                    request.header("Authorization", Credentials.basic(email ?: "", password))
                } else if (token != null) {
                    request.header("X-User-Token", token)
                    // A token without an email sends only X-User-Token.
                    email?.let { request.header("X-User-Email", it) }
                }
                chain.proceed(request.build())
            }
            .build()

        // baseUrl is read at this point, so a change affects only services created afterwards.
        // Retrofit requires the URL to end with "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(TelvoNoAPI::class.java)
    }
}
