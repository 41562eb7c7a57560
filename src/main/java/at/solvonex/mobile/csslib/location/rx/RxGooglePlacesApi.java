/*
 * Defines Maybe-based wrappers over the Places client for autocomplete predictions and place
 * details; GooglePlacesImpl turns them into Singles.
 */
package at.solvonex.mobile.csslib.location.rx;

import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import io.reactivex.Maybe;

public interface RxGooglePlacesApi {
  Maybe<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

  Maybe<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
