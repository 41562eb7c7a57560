/*
 * Declares the reactive contract for Places lookups: autocomplete queries resolve to a list of
 * prediction items, and place-detail requests resolve to one Place.
 */
package at.solvonex.mobile.csslib.location.places;

import at.solvonex.mobile.csslib.location.ui.placesautocomplete.AutocompletePredictionItem;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import io.reactivex.Single;

import java.util.List;

public interface GooglePlaces {
  Single<List<AutocompletePredictionItem>> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

  Single<Place> fetchPlace(FetchPlaceRequest request);
}
