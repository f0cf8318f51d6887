package com.syritec.common

/**
 * An empty map counts as all granted.
 */
fun Map<String, PermissionStatus>.isAllGranted(): Boolean =
    values.all { it is PermissionStatus.PermissionGranted }
