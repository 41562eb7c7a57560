/*
 * Defines a check of the device's location settings against a request, delivered as a single
 * response.
 */
package at.solvonex.mobile.csslib.location.rx;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import io.reactivex.Single;

public interface RxGoogleLocationSettings {
  Single<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest locationSettingsRequest);
}
