/*
 * Adapts PlacesClient task calls to Maybe through RxGoogleApi.fromTask.
 */
package at.solvonex.mobile.csslib.location.rx;

import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.reactivex.Maybe;

public class RxGooglePlacesApiImpl implements RxGooglePlacesApi {
  private final PlacesClient placesClient;

  public RxGooglePlacesApiImpl(PlacesClient placesClient) {
    this.placesClient = placesClient;
  }

  @Override
  public Maybe<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
    // The request is sent when this method runs, because the client call happens before fromTask.
    // Subscribing only listens for the result, and resubscribing does not resend it.
    return RxGoogleApi.fromTask(placesClient.findAutocompletePredictions(request));
  }

  @Override
  public Maybe<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
    // As with autocomplete, fetchPlace is issued eagerly, and a null response completes the Maybe
    // empty.
    return RxGoogleApi.fromTask(placesClient.fetchPlace(request));
  }
}
