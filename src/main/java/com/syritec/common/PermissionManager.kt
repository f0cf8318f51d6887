package com.syritec.common

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks Android for runtime permissions through the activity the user currently sees.
 */
class PermissionManager(private val activityProvider: ActivityProvider) {

    private val nextRequestId = AtomicInteger()

    /**
     * Suspends until the user has answered (at once when every permission is already granted).
     * The result has one entry per requested permission. With no activity to ask through, every
     * permission counts as denied.
     */
    suspend fun requestPermissions(permissions: Array<String>): Map<String, PermissionStatus> {
        val activity = activityProvider.currentActivity
            ?: return permissions.associateWith { PermissionStatus.PermissionDenied(false) }

        val results = suspendCancellableCoroutine<Map<String, Boolean>> { continuation ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // When every permission is already granted the callback runs inside launch().
            launcher = activity.activityResultRegistry.register(
                "PermissionManager#${nextRequestId.getAndIncrement()}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { granted ->
                launcher.unregister()
                continuation.resume(granted)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(permissions)
        }

        return permissions.associateWith { permission ->
            if (results[permission] == true) {
                PermissionStatus.PermissionGranted
            } else {
                PermissionStatus.PermissionDenied(
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                )
            }
        }
    }
}

/**
 * An empty map counts as all granted.
 */
fun Map<String, PermissionStatus>.isAllGranted(): Boolean =
    values.all { it is PermissionStatus.PermissionGranted }
