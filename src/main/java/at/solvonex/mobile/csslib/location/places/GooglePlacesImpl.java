/*
 * Adapts the Maybe-based Places wrapper into Single results for callers. Autocomplete responses
 * are flattened into AutocompletePredictionItem lists, and place fetches are unwrapped to their
 * Place. Each call is wrapped by RxLogging with a text describing the request.
 */
package at.solvonex.mobile.csslib.location.places;

import at.solvonex.mobile.csslib.location.rx.RxGooglePlacesApi;
import at.solvonex.mobile.csslib.location.ui.placesautocomplete.AutocompletePredictionItem;
import at.solvonex.mobile.csslib.rx.RxLogging;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class GooglePlacesImpl implements GooglePlaces {
  private final RxGooglePlacesApi rxGooglePlacesApi;

  GooglePlacesImpl(RxGooglePlacesApi rxGooglePlacesApi) {
    this.rxGooglePlacesApi = rxGooglePlacesApi;
  }

  @Override
  public Single<List<AutocompletePredictionItem>> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
    // The log text is built when this method runs, not at subscription. If the underlying Maybe
    // completes empty, flatMapSingle makes the Single fail with NoSuchElementException.
    return rxGooglePlacesApi.findAutocompletePredictions(request)
        .flatMapSingle(this::convertAutocompletePredictions)
        .compose(RxLogging.logSingle(this, "Get autocomplete predictions for query: " + request.getQuery()
            + ", bounds: " + request.getLocationRestriction() + ", filter: " + request.getTypesFilter()));
  }

  @Override
  public Single<Place> fetchPlace(FetchPlaceRequest request) {
    // toSingle turns an empty Maybe, which comes from a null task result, into a
    // NoSuchElementException error.
    return rxGooglePlacesApi.fetchPlace(request)
        .map(FetchPlaceResponse::getPlace)
        .toSingle()
        .compose(RxLogging.logSingle(this, "Get place details by id: " + request.getPlaceId()));
  }

  private Single<List<AutocompletePredictionItem>> convertAutocompletePredictions(
      FindAutocompletePredictionsResponse response) {
    // getFullText(null) passes no character style, so toString() gives plain text. A response with
    // no predictions yields an empty list, not an error.
    return Observable.fromIterable(response.getAutocompletePredictions())
        .map(predictionItem -> new AutocompletePredictionItem(predictionItem.getFullText(null).toString(),
            predictionItem.getPlaceId()))
        .toList();
  }
}
