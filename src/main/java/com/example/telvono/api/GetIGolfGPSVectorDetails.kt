package com.example.telvono.api

import android.util.Log
import com.example.telvono.models.CourseGPSVectorDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches a course's map data (GET /v1/igolf/{type}/{id}, e.g. type "vectors") from the app's
 * server. perform's callback runs only when the server answers with the data; failures are logged.
 */
class GetIGolfGPSVectorDetails(private val type: String, private val id: String) {

    fun perform(callback: (CourseGPSVectorDetails) -> Unit) {
        // All three credentials are null, so the request carries no auth headers.
        APIAccess.createService(null, null, null).getIGolfDetails(type, id)
            .enqueue(object : Callback<CourseGPSVectorDetails> {
                override fun onResponse(call: Call<CourseGPSVectorDetails>, response: Response<CourseGPSVectorDetails>) {
                    val body = response.body()
                    // A successful status with an empty body is treated as a failure: it is only
                    // logged and the callback never runs. Retrofit delivers this on the Android
                    // main thread.
                    if (response.isSuccessful && body != null) {
                        callback(body)
                    } else {
                        Log.d("api", "iGolf $type $id failed: ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<CourseGPSVectorDetails>, t: Throwable) {
                    Log.d("api", "iGolf $type $id failed: ${t.message}")
                }
            })
    }
}
