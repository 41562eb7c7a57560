/*
 * Turns the shared Google API connection into location streams. For each client the connection
 * emits, both public streams emit the last known location followed by continuous updates for the
 * stored request. The location stream drops fixes that are too inaccurate or too old. The accuracy
 * stream passes every accuracy value through. Location age is measured against the injected
 * TimeProvider rather than the system clock directly.
 */
package at.solvonex.mobile.csslib.location.location;

import android.location.Location;

import at.solvonex.mobile.csslib.location.base.GoogleApiComponent;
import at.solvonex.mobile.csslib.location.rx.RxGoogleApiClient;
import at.solvonex.mobile.csslib.location.rx.RxGoogleLocationProvider;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.rx.RxLogging;
import at.solvonex.mobile.csslib.time.TimeProvider;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

/**
 * Google based implementation of {@link GoogleLocation}.
 */
public class GoogleLocationImpl extends GoogleApiComponent implements GoogleLocation {

    private final LocationRequest locationRequest;
    private final RxGoogleLocationProvider rxGoogleLocationProvider;
    private final TimeProvider timeProvider;

    GoogleLocationImpl(LocationRequest locationRequest,
                       RxGoogleApiClient rxGoogleApiClient,
                       RxGoogleLocationProvider rxGoogleLocationProvider,
                       TimeProvider timeProvider) {
        super(rxGoogleApiClient);
        this.locationRequest = locationRequest;
        this.rxGoogleLocationProvider = rxGoogleLocationProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    @Override
    public Observable<Location> getLocationStream(int maxAccuracy, int maxAgeSeconds) {
        // concatMap subscribes the location sequence for each emitted client in order, and only
        // once a client is available.
        return connect().concatMap(googleApiClient -> getLocations())
                .filter(location -> evaluateLocation(location, maxAccuracy, maxAgeSeconds))
                .compose(RxLogging.log(this, "Location stream (emitting only evaluated locations)"));
    }

    @Override
    public Observable<Float> getAccuracyStream() {
        return connect().concatMap(googleApiClient -> getLocations())
                .map(Location::getAccuracy)
                .compose(RxLogging.log(this, "Location accuracy stream"));
    }

    /**
     * concat subscribes to updates only after the last-location source completes, so a cached fix,
     * when present, is always emitted first.
     */
    private Observable<Location> getLocations() {
        return Observable.concat(
                rxGoogleLocationProvider.getLastLocation().toObservable(),
                rxGoogleLocationProvider.getLocationUpdates(locationRequest));
    }

    /**
     * Example: maxAccuracy 10 and maxAgeSeconds 30 give maxAge 30000 ms, so a fix with accuracy
     * 8.5 m taken 12000 ms ago passes, while one with accuracy 12 m or taken 31000 ms ago is
     * rejected.
     */
    private boolean evaluateLocation(Location location, int maxAccuracy, int maxAgeSeconds) {
        long locationAge = timeProvider.getTimeInMillis() - location.getTime();
        long maxAge = maxAgeSeconds * 1000;
        Log.i(this, "Evaluating location: [" +
                location.getLatitude() + "," + location.getLongitude() +
                "], accuracy (meters): " + location.getAccuracy() + " (must be <= " + maxAccuracy + ")" +
                ", age (ms): " + locationAge + " (must be <= " + maxAge + ")");
        // Android reports an accuracy of 0 when a fix has no accuracy, so such fixes are rejected
        // even though 0 would satisfy the upper bound.
        return location.getAccuracy() != 0f
                && location.getAccuracy() <= maxAccuracy
                && locationAge <= maxAge;
    }
}
