/*
 * Declares the two Places web lookups, a nearby search and a place-details fetch, each returned as
 * a reactive Single.
 */
package at.solvonex.mobile.csslib.location.web;

import at.solvonex.mobile.csslib.location.web.dataobjects.DetailSearchResponse;
import at.solvonex.mobile.csslib.location.web.dataobjects.PlaceSearchResponse;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import java.util.List;

public interface GoogleWeb {

    /**
     * Interface fields are implicitly public static final; this is the status text that a
     * successful Places reply carries.
     */
    static final String STATUS_OK = "OK";

    Single<PlaceSearchResponse> getNearbySearchResults(LatLng location, int radius, List<String> types);
    Single<DetailSearchResponse> getPlaceDetails(String placeId);
}
