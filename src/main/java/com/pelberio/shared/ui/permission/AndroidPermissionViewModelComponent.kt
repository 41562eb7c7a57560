/*
 * Turns permission requests and checks into Singles of a granted flag. Each call emits the
 * permission on a stream that the fragment component consumes, then waits on a result subject for
 * the first answer about that permission. Answers are Pairs of the permission string and its flag,
 * matched by string equality alone.
 */
package com.pelberio.shared.ui.permission

import androidx.core.util.Pair

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent

import com.pelberio.shared.helper.rx.RxLogging

import android.text.TextUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class AndroidPermissionViewModelComponent : BaseViewModelComponent() {

    /**
     * These PublishSubjects deliver a value only to observers that are subscribed at the moment it
     * is emitted.
     */
    private val requestPermissionSubject = PublishSubject.create<String>()
    private val checkPermissionSubject = PublishSubject.create<String>()

    private val requestPermissionGrantedSubject = PublishSubject.create<Pair<String, Boolean>>()
    private val permissionGrantedSubject = PublishSubject.create<Pair<String, Boolean>>()

    /**
     * The request is emitted in doOnSubscribe, so nothing is asked until the Single is subscribed,
     * and each new subscription asks again. Because matching uses only the permission string, two
     * pending requests for the same permission are both resolved by the first answer.
     */
    fun requestPermission(permission: String): Single<Boolean> {

        return requestPermissionGrantedSubject
            .doOnSubscribe { requestPermissionSubject.onNext(permission) }
            .filter { TextUtils.equals(it.first, permission) }
            .map { it.second }
            .firstOrError()
            .compose(RxLogging.logSingle(this, "Requesting permission $permission"))
    }

    fun checkPermission(permission: String): Single<Boolean> {

        return permissionGrantedSubject
            .doOnSubscribe { checkPermissionSubject.onNext(permission) }
            .filter { TextUtils.equals(it.first, permission) }
            .map { it.second }
            .firstOrError()
            .compose(RxLogging.logSingle(this, "Checking permission $permission"))
    }

    fun onRequestedPermissionGranted(permission: String) {
        requestPermissionGrantedSubject.onNext(Pair(permission, true))
    }

    fun onRequestedPermissionDenied(permission: String) {
        requestPermissionGrantedSubject.onNext(Pair(permission, false))
    }

    fun onCheckPermissionResult(permission: String, isGranted: Boolean) {
        permissionGrantedSubject.onNext(Pair(permission, isGranted))
    }

    /**
     * The subjects are exposed as plain Observables, so consumers can observe them but cannot emit
     * into them.
     */
    val requestPermissionStream: Observable<String>
        get() = requestPermissionSubject

    val checkPermissionStream: Observable<String>
        get() = checkPermissionSubject
}
