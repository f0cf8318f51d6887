/*
 * The answer for one permission; a denial also records whether a rationale should be shown.
 */
package com.syritec.common

sealed interface PermissionStatus {
    object PermissionGranted : PermissionStatus
    data class PermissionDenied(val shouldShowRationale: Boolean) : PermissionStatus
}
