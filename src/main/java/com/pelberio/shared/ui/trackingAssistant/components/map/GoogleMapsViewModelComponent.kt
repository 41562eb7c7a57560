/*
 * Acts as the view-model side of the map. Callers request markers, polylines, camera moves and
 * location tracking through methods that push into subjects, and the fragment component renders
 * those streams. Map events flow back through the on* methods into streams for callers. Only the
 * map-ready subject is a BehaviorSubject, so a subscriber that arrives after the map loaded still
 * receives that signal. The others are PublishSubjects and drop events while nobody is subscribed.
 * Created markers are recorded per key once the fragment reports them.
 */
package com.pelberio.shared.ui.trackingAssistant.components.map

import androidx.core.util.Pair

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent
import at.solvonex.mobile.csslib.rx.Empty

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.pelberio.shared.helper.rx.RxEmptyObject

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.HashMap

class GoogleMapsViewModelComponent: BaseViewModelComponent() {
    private val mapReadySubject: BehaviorSubject<Any> = BehaviorSubject.create()
    private val mapClickSubject: PublishSubject<LatLng> = PublishSubject.create()
    /**
     * toSerialized makes concurrent onNext calls reach subscribers one at a time.
     */
    private val markerSubject: Subject<Pair<String, MarkerOptions>> =
        PublishSubject.create<Pair<String, MarkerOptions>>().toSerialized()
    private val polylineSubject: Subject<PolylineOptions> =
        PublishSubject.create<PolylineOptions>().toSerialized()
    private val moveCameraToPositionSubject: Subject<LatLng> =
        PublishSubject.create<LatLng>().toSerialized()
    private val moveCameraSubject: Subject<Empty> =
        PublishSubject.create()
    private val cameraIdleSubject: Subject<Empty> =
        PublishSubject.create()
    private val trackMyLocationSubject: Subject<Boolean> =
        PublishSubject.create<Boolean>().toSerialized()

    /**
     * Filled only by onMarkerAdded, after the fragment has placed the marker, so a key appears
     * here some time after its addOrUpdateMarker call.
     */
    private val keyAndMarkerMap: HashMap<String, MapMarker> = HashMap()

    val mapReadyStream: Observable<Any>
        get() = mapReadySubject

    val mapClickStream: Observable<LatLng>
        get() = mapClickSubject

    val markerStream: Observable<Pair<String, MarkerOptions>>
        get() = markerSubject

    val polylineStream: Observable<PolylineOptions>
        get() = polylineSubject

    val moveCameraToPositionStream: Observable<LatLng>
        get() = moveCameraToPositionSubject

    val moveCameraStream: Observable<Empty>
        get() = moveCameraSubject

    val cameraIdleStream: Observable<Empty>
        get() = cameraIdleSubject

    val trackMyLocationStream: Observable<Boolean>
        get() = trackMyLocationSubject

    fun addOrUpdateMarker(key: String, marker: MarkerOptions) {
        if (keyAndMarkerMap.containsKey(key)) {
            // The old marker leaves the map at once, but its entry stays until onMarkerAdded
            // overwrites it, so isMarkerOnMap and getMarker still report the removed marker in
            // between.
            keyAndMarkerMap[key]!!.remove()
        }
        markerSubject.onNext(Pair(key, marker))
    }

    fun addOrUpdatePolyline(polyline: PolylineOptions) {
        polylineSubject.onNext(polyline)
    }

    fun moveCameraToPosition(position: LatLng) {
        moveCameraToPositionSubject.onNext(position)
    }

    fun trackMyCurrentLocationOnMap(enable: Boolean) {
        trackMyLocationSubject.onNext(enable)
    }

    fun isMarkerOnMap(key: String): Boolean {
        return keyAndMarkerMap.containsKey(key)
    }

    fun getMarker(key: String): MapMarker? {
        return keyAndMarkerMap[key]
    }

    fun onMapIsReady() {
        mapReadySubject.onNext(RxEmptyObject.OBJECT)
    }

    fun onMarkerAdded(key: String, marker: MapMarker) {
        keyAndMarkerMap[key] = marker
    }

    fun onMapClick(latLng: LatLng) {
        mapClickSubject.onNext(latLng)
    }

    fun onCameraMove() {
        moveCameraSubject.onNext(Empty)
    }

    fun onCameraIdle() {
        cameraIdleSubject.onNext(Empty)
    }
}
