/*
 * Checks and, if needed, requests notification permission for MainActivity, recording the outcome
 * in UserStore.permissions. On Android 13 and higher a granted permission records
 * NOTIFICATIONS_ACCEPTED at once; otherwise NOTIFICATIONS_DECLINED is recorded before the system
 * dialog opens, and the activity's launcher swaps it for ACCEPTED if the user grants. Below
 * Android 13 nothing is recorded at all.
 */
package com.example.telvono

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.permission.PermissionState
import app.store.UserStore
import kotlinx.coroutines.flow.update

class NotificationPermissionAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // with(activity) makes the activity the receiver, so checkSelfPermission, the rationale
        // check and the launcher all resolve against it.
        with(activity)
        {
            // Only ask for these permissions on runtime when running Android 13 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Prepending ACCEPTED and filtering drops every DECLINED entry left by earlier
                    // requests.
                    UserStore.permissions.update {
                        listOf(PermissionState.NOTIFICATIONS_ACCEPTED) + it
                            .filter { state -> state != PermissionState.NOTIFICATIONS_DECLINED }
                    }

                    FirebaseCrashlytics.getInstance().log("notifications Granted")
                } else when {
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_DENIED -> {
                        // Prepended on every call while not granted, so repeated calls add
                        // repeated entries until a grant filters them all out.
                        UserStore.permissions.update {
                            listOf(PermissionState.NOTIFICATIONS_DECLINED) + it
                        }

                        //Asks for permission
                        activity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

                        FirebaseCrashlytics.getInstance().log("Notifications Denied")
                    }

                    shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    }

                    else -> {
                        notificationPermissionLauncher
                            .launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }
}
