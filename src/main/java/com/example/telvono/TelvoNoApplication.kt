/*
 * Initializes app-wide services once per process: Firebase, Intercom, a background fetch of the
 * advertising ID info, and a request for the Firebase messaging token. The advertising lookup runs
 * on an IO coroutine and stores its result in the companion, so readers may see null until it
 * finishes.
 */
package com.example.telvono

import android.app.Application
import android.util.Log
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.intercom.android.sdk.Intercom
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class TelvoNoApplication : Application() {
    val intercomApiKey = "YOUR_INTERCOM_API_KEY"
    val intercomAppId = "YOUR_INTERCOM_APP_ID"

    companion object {
        var advertisingId: String = ""
        /**
         * Null until the lookup succeeds, and stays null if any of the three caught errors occurs.
         */
        var advertisingInfo: AdvertisingIdClient.Info? = null
    }

    override fun onCreate() {
        super.onCreate()
        // What FirebaseInitProvider does where the platform runs the manifest's providers first
        FirebaseApp.initializeApp(this)

        Intercom.initialize(this, intercomApiKey, intercomAppId)
        // getAdvertisingIdInfo blocks and must not run on the main thread, hence the IO
        // dispatcher; this scope is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@TelvoNoApplication)
            } catch (e: IOException) {
                Log.d(MainActivity::class.java.name, "Can not get advertising ID.")
            } catch (e: GooglePlayServicesNotAvailableException) {
                Log.d(MainActivity::class.java.name, "Can not get advertising ID.")
            } catch (e: GooglePlayServicesRepairableException) {
                Log.d(MainActivity::class.java.name, "Can not get advertising ID.")
            }
        }

        // A failed token task returns without any effect.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener<String> { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            val token = task.result
        })
    }
}
