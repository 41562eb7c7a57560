/*
 * Looks up ground elevation for a coordinate, delivered asynchronously as a Single.
 */
package com.pelberio.shared.web.google;

import io.reactivex.Single;

public interface GoogleElevationApi {
    Single<Double> getAltitudeForLocationCoordinates(double latitude, double longitude);
}
