/*
 * Connects a view model's permission streams to the Android runtime-permission API of a fragment.
 * In onCreate it subscribes to the request stream and the check stream, both observed on the
 * main-thread scheduler. A check is answered at once. A request for a permission not yet granted
 * goes through PermissionUtils with a random request code, which is stored so that
 * onRequestPermissionsResult can send the grant or denial back to the view model.
 */
package com.pelberio.shared.ui.permission

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider

import com.pelberio.shared.business.permission.PermissionUtils
import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent

import io.reactivex.disposables.Disposable

import java.util.Random

class AndroidPermissionFragmentComponent(
    private val viewModelComponentProvider: ViewModelComponentProvider<AndroidPermissionViewModelComponent>,
    private val viewProvider: AndroidPermissionFragmentComponent.ViewProvider
) : SwarovskiBaseFragmentComponent() {

    /**
     * Keys are request codes from getRandomRequestId, and put replaces any permission already
     * stored under the same code.
     */
    private val requestIdPermissionMapping = SparseArray<String>()
    private val random = Random()

    /**
     * The subjects behind these streams keep no history, so anything emitted before these
     * subscriptions exist is never seen here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addLifecycleSubscription(subscribeForPermissionRequests())
        addLifecycleSubscription(subscribeForCheckPermissionRequests())
    }

    private fun subscribeForPermissionRequests(): Disposable {
        return viewModelComponentProvider.viewModelComponent.requestPermissionStream
            .observeOn(viewProvider.schedulerProvider.mainThreadScheduler)
            .subscribe({ permission ->
                if (!hasUserGrantedPermission(permission)) {
                    val requestId = getRandomRequestId()
                    // The code is stored before the request is made, so the result callback can
                    // look up which permission it belongs to.
                    requestIdPermissionMapping.put(requestId, permission)
                    PermissionUtils.requestPermission(context = viewProvider.fragment, requestId = requestId, permission = permission)
                } else {
                    viewModelComponentProvider.viewModelComponent.onRequestedPermissionGranted(permission = permission)
                }
            }, { throwable ->
                Log.e(this, "Permission request stream stopped!", throwable)
            })
    }

    private fun subscribeForCheckPermissionRequests(): Disposable {
        return viewModelComponentProvider.viewModelComponent.checkPermissionStream
            .observeOn(viewProvider.schedulerProvider.mainThreadScheduler)
            .subscribe({ permission ->
                val isGranted = hasUserGrantedPermission(permission)
                viewModelComponentProvider.viewModelComponent.onCheckPermissionResult(permission = permission, isGranted = isGranted)
            }, { throwable ->
                Log.e(this, "Checking permission stream stopped!", throwable)
            })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Request codes missing from the map are ignored. For a known code, PermissionUtils
        // decides the outcome from the matching permissions and grantResults arrays.
        requestIdPermissionMapping.get(requestCode)?.let { permission ->
            if (PermissionUtils.isPermissionGranted(permissions = permissions, grantResults = grantResults, permission = permission)) {
                viewModelComponentProvider.viewModelComponent.onRequestedPermissionGranted(permission = permission)
            } else {
                viewModelComponentProvider.viewModelComponent.onRequestedPermissionDenied(permission = permission)
            }
        }
    }

    private fun hasUserGrantedPermission(permission: String): Boolean {
        // Only PERMISSION_GRANTED counts as granted, and any other result is treated as not
        // granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The exclusive bound makes the codes run from 0 to 65534.
     */
    private fun getRandomRequestId(): Int {
        // TODO Check if requestId is still in use?
        // Request codes have to fit into 16 bits
        return random.nextInt(65535)
    }

    /**
     * Supplies the fragment that requests are made through and the scheduler provider whose
     * main-thread scheduler both subscriptions observe on.
     */
    interface ViewProvider {
        val fragment: Fragment
        val schedulerProvider: SchedulerProvider
    }
}
