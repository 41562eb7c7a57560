/*
 * Chooses the Android runtime permissions for Bluetooth scanning and connecting from the lower of
 * the device and target SDK levels.
 */
package com.pelberio.shared

import android.Manifest
import android.os.Build

class PermissionProvider(deviceSdkVersion: Int, targetSdkVersion: Int) {

    /**
     * For example, device 33 with target 30 gives 30, which is below S, so fine location is
     * requested.
     */
    private val sdkVersion: Int = deviceSdkVersion.coerceAtMost(targetSdkVersion)

    val scan: Array<String> = when {
        sdkVersion < Build.VERSION_CODES.S -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        else -> arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    val connect: String = when {
        sdkVersion < Build.VERSION_CODES.S -> Manifest.permission.ACCESS_FINE_LOCATION
        else -> Manifest.permission.BLUETOOTH_CONNECT
    }

    val location: String = Manifest.permission.ACCESS_FINE_LOCATION
}
