/*
 * Fetches the elevation for a latitude and longitude from the Google Elevation web service and
 * emits it as a Single. The work runs only when the Single is subscribed. At that point the URL is
 * filled with the coordinates and an API key read from a string resource, and sent as a GET
 * through the web data provider. The JSON reply is then parsed into the response model.
 */
package com.pelberio.shared.web.google;

import at.solvonex.mobile.csslib.provider.dataobjects.JSONRequest;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;
import at.solvonex.mobile.csslib.provider.web.WebDataProvider;

import com.fasterxml.jackson.core.type.TypeReference;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.web.google.models.GoogleElevationResponseData;

import io.reactivex.Single;

import java.util.Locale;

public class GoogleElevationApiImpl implements GoogleElevationApi {
    private final WebDataProvider webDataProvider;
    private final ResourceProvider resourceProvider;
    private final int googleMapsKeyResId;

    private final TypeReference<GoogleElevationResponseData> googleElevationResponseTypeReference = new TypeReference<GoogleElevationResponseData>() {};
    /**
     * Each %f prints six decimals, e.g. 48.2 becomes 48.200000.
     */
    private final String baseUrl = "https://maps.googleapis.com/maps/api/elevation/json?locations=%f,%f&key=%s";

    public GoogleElevationApiImpl(WebDataProvider webDataProvider, ResourceProvider resourceProvider, int googleMapsKeyResId) {
        this.webDataProvider = webDataProvider;
        this.resourceProvider = resourceProvider;
        this.googleMapsKeyResId = googleMapsKeyResId;
    }

    @Override
    public Single<Double> getAltitudeForLocationCoordinates(double latitude, double longitude) {
        return Single.fromCallable(() -> {
            // Locale.ENGLISH keeps a dot as the decimal point, since a comma locale would print
            // 48,200000 and break the comma-separated location pair.
            String url = String.format(Locale.ENGLISH, baseUrl, latitude, longitude, resourceProvider.getString(googleMapsKeyResId));
            GoogleElevationResponseData responseData = (GoogleElevationResponseData) webDataProvider.performRequest(new JSONRequest<>(url, Request.HttpMethod.GET, googleElevationResponseTypeReference)).getResponseData();

            // Only the first result is used, and 0.0 is returned for missing data, a status other
            // than OK (case ignored) or an empty list. A null status or a request failure throws
            // inside the callable and reaches subscribers as an error.
            return responseData != null && responseData.status.equalsIgnoreCase("OK") && responseData.results != null && responseData.results.size() > 0
                ? responseData.results.get(0).elevation
                : 0.0;
        });
    }
}
