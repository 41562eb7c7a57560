package at.solvonex.mobile.csslib.location.location;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

/**
 * Google based access to {@link Location} streams.
 */
public interface GoogleLocation {

    /**
     * @return The current google location request.
     */
    LocationRequest getLocationRequest();

    /**
     * Gets a stream which emits google locations which fit the maxLocationAccuracy criterion.
     * @param maxLocationAccuracy The maximum accepted locationAccuracy (in meters).
     *                            @see Location#getAccuracy()
     * @param maxLocationAgeSeconds The maximum age of locations (in seconds).
     *                              @see Location#getTime()
     * @return A stream of google locations.
     */
    Observable<Location> getLocationStream(int maxLocationAccuracy, int maxLocationAgeSeconds);

    /**
     * @return A stream of {@link Location#getAccuracy()}.
     */
    Observable<Float> getAccuracyStream();
}
