/*
 * Builds a GooglePlaces by initializing the Places SDK with the given key, creating a client from
 * it, and wrapping that client in the Rx adapter.
 */
package at.solvonex.mobile.csslib.location.places;

import android.content.Context;

import at.solvonex.mobile.csslib.location.rx.RxGooglePlacesApiImpl;

import com.google.android.libraries.places.api.Places;

public class GooglePlacesApi {
  public static GooglePlaces create(Context context, String apiKey) {
    Places.initializeWithNewPlacesApiEnabled(context, apiKey);
    final RxGooglePlacesApiImpl RxGooglePlacesApi = new RxGooglePlacesApiImpl(Places.createClient(context));
    return new GooglePlacesImpl(RxGooglePlacesApi);
  }
}
