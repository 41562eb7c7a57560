/*
 * Connects callers to DeviceOrientationFragmentComponent through RxJava subjects. Callers ask for
 * sensor availability or switch angle updates on or off; the fragment component listens to the
 * request streams and pushes results back through the on methods, which feed the result subjects.
 */
package com.pelberio.shared.ui.trackingAssistant.components.orientation.device

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent
import at.solvonex.mobile.csslib.rx.Empty

import com.pelberio.shared.helper.rx.RxLogging

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DeviceOrientationViewModelComponent : BaseViewModelComponent() {
    /**
     * A BehaviorSubject keeps the last on/off request, so a listener that subscribes later still
     * receives it.
     */
    private val requestOrientationAnglesSubject = BehaviorSubject.create<Boolean>()
    /**
     * A PublishSubject keeps nothing, so a request sent while no listener is subscribed is lost.
     */
    private val requestHasDeviceRequiredSensorsSubject = PublishSubject.create<Empty>()
    /**
     * Keeps the latest angles, so a new subscriber gets the current orientation at once.
     */
    private val orientationAnglesSubject = BehaviorSubject.create<OrientationAngles>()
    private val hasDeviceRequiredSensorsResultSubject = PublishSubject.create<Boolean>()

    fun requestReceivingOrientationAngles(enable: Boolean) {
        requestOrientationAnglesSubject.onNext(enable)
    }

    /**
     * Each subscription sends a fresh request and completes with the next result published;
     * results published before subscribing are not replayed.
     */
    fun hasDeviceRequiredSensors(): Single<Boolean> {
        return hasDeviceRequiredSensorsResultSubject
            .doOnSubscribe { requestHasDeviceRequiredSensorsSubject.onNext(Empty) }
            .firstOrError()
            .compose(RxLogging.logSingle<Boolean>(this, "Has device required sensors."))
    }

    fun onHasDeviceRequiredSensors(hasSensors: Boolean) {
        hasDeviceRequiredSensorsResultSubject.onNext(hasSensors)
    }

    fun onOrientationAnglesUpdated(orientationAngles: OrientationAngles) {
        orientationAnglesSubject.onNext(orientationAngles)
    }

    fun getOrientationAnglesStream(): Observable<OrientationAngles> {
        return orientationAnglesSubject
    }

    fun getRequestOrientationAnglesStream(): Observable<Boolean> {
        return requestOrientationAnglesSubject
    }

    fun getRequestHasDeviceRequiredSensorsStream(): Observable<Empty> {
        return requestHasDeviceRequiredSensorsSubject
    }
}
