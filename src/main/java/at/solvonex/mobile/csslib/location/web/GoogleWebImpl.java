/*
 * Builds Google Places web service URLs and sends them through the shared WebDataProvider,
 * returning the parsed responses as Singles. Each public method wraps URL building and the request
 * in Single.fromCallable, so no network work happens until subscription, and it runs on whatever
 * scheduler the subscriber picks. sendRequest turns a nonzero provider result code into a
 * GoogleWebApiException, which the Single delivers as an error.
 */
package at.solvonex.mobile.csslib.location.web;

import at.solvonex.mobile.csslib.location.web.dataobjects.DetailSearchResponse;
import at.solvonex.mobile.csslib.location.web.dataobjects.PlaceSearchResponse;
import at.solvonex.mobile.csslib.provider.dataobjects.JSONRequest;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.web.WebDataProvider;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class GoogleWebImpl implements GoogleWeb {

    private final WebDataProvider webDataProvider;
    private final String googleWebApiKey;
    private final String googlePlacesLanguage;

    GoogleWebImpl(WebDataProvider webDataProvider, String googleWebApiKey, String googlePlacesLanguage){
        this.webDataProvider = webDataProvider;
        this.googleWebApiKey = googleWebApiKey;
        this.googlePlacesLanguage = googlePlacesLanguage;
    }

    @Override
    public Single<PlaceSearchResponse> getNearbySearchResults(LatLng location, int radius, List<String> types) {
        // Because this runs inside the callable, a null location or types list fails as an error
        // on the Single rather than at call time.
        return Single.fromCallable(() -> {
            String url = buildNearbySearchUrl(location, radius, types);
            JSONRequest<PlaceSearchResponse> request = new JSONRequest<>(url, Request.HttpMethod.GET, new TypeReference<PlaceSearchResponse>() {});
            return sendRequest(request);
        });
    }

    @Override
    public Single<DetailSearchResponse> getPlaceDetails(String placeId) {
        return Single.fromCallable(() -> {
            String url = buildPlaceDetailSearchUrl(placeId);
            JSONRequest<DetailSearchResponse> request = new JSONRequest<>(url, Request.HttpMethod.GET, new TypeReference<DetailSearchResponse>() {});
            return sendRequest(request);
        });
    }

    /**
     * A result code of 0 means success; any other code is thrown with its message. The unchecked
     * cast assumes the response data matches T, the type given to the request.
     */
    private <T> T sendRequest(Request<T> request) throws GoogleWebApiException{
        Response response = this.webDataProvider.performRequest(request);
        if (response.getResultCode() != 0) {
            throw new GoogleWebApiException(response.getResultCode(), response.getResultMessage());
        } else {
            return (T) response.getResponseData();
        }
    }

    private String buildPlaceDetailSearchUrl(String placeId){
        return "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + placeId + "&key=" + this.googleWebApiKey + "&language=" + googlePlacesLanguage;
    }

    /**
     * Types are joined with a pipe, so ["cafe", "bar"] becomes "cafe|bar"; an empty list leaves
     * the types parameter empty.
     */
    private String buildNearbySearchUrl(LatLng location, int radius, List<String> types){
        String delimiter = "";
        StringBuilder acceptedTypes = new StringBuilder();

        for (String t : types) {
            acceptedTypes.append(delimiter).append(t);
            delimiter = "|";
        }

        // Locale.US keeps the formatting independent of the device; the int radius passes through
        // %s unchanged, so 500 stays "500".
        return String.format(Locale.US, "https://maps.googleapis.com/maps/api/place/nearbysearch/json?key=%s&location=%s,%s&radius=%s&rankby=prominence&sensor=true&language=%s&types=%s", this.googleWebApiKey, formatDoubleForGoogleMapsUrl(location.latitude), formatDoubleForGoogleMapsUrl(location.longitude), radius, googlePlacesLanguage, acceptedTypes.toString());
    }

    /**
     * The pattern always prints seven decimals with a dot separator, whatever the device locale,
     * so 48.2082 becomes "48.2082000" and -16.3738 becomes "-16.3738000".
     */
    private static String formatDoubleForGoogleMapsUrl(double value) {
        return (new DecimalFormat("#.0000000", new DecimalFormatSymbols(Locale.US))).format(value);
    }

}
