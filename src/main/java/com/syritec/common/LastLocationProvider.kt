/*
 * Fetches the device's last known location from the fused location provider and turns the Play
 * services task into a suspending result, so callers get a location or null without handling
 * listeners.
 */
package com.syritec.common

import android.app.Application
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LastLocationProvider @Inject constructor(private val application: Application) {

    /**
     * A new client is obtained on every call, and null comes back both when no location is cached
     * and when the task fails.
     */
    suspend fun getLastLocation(): Location? {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(application)
        return fusedLocationProviderClient.lastLocation.awaitResult<Location?>()
    }

    // Suspends until the task finishes; failure or cancellation yields null instead of throwing.
    private suspend fun <T : Any?> Task<T>.awaitResult(): T? =
        suspendCoroutine { cont ->
            if (isComplete) {
                if (isSuccessful) {
                    cont.resume(result)
                } else {
                    cont.resume(null)
                }
            } else {
                // A task ends in exactly one of success, failure or cancellation, so the
                // continuation resumes once.
                addOnSuccessListener { cont.resume(result) }
                addOnFailureListener { cont.resume(null) }
                addOnCanceledListener { cont.resume(null) }
            }
        }
}
