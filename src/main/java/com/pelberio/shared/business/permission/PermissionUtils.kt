/*
 * Runtime permission helpers: one asks a fragment to request a single permission, the other checks
 * a result callback's arrays for that permission.
 */
package com.pelberio.shared.business.permission

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

object PermissionUtils {

    fun requestPermission(context: Fragment, requestId: Int, permission: String) {
        context.requestPermissions(arrayOf(permission), requestId)
    }

    fun isPermissionGranted(permissions: Array<out String>, grantResults: IntArray, permission: String): Boolean {
        val index = permissions.indexOf(permission)
        // A permission absent from the array, or a result array too short for its index, yields
        // false instead of an index error.
        return index >= 0 && index < grantResults.size && grantResults[index] == PackageManager.PERMISSION_GRANTED
    }
}
