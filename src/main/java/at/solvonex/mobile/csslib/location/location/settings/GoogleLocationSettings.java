/*
 * Contract for checking whether the device's location settings satisfy a location request,
 * delivered as a single asynchronous result.
 */
package at.solvonex.mobile.csslib.location.location.settings;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import io.reactivex.Single;

public interface GoogleLocationSettings {

    Single<LocationSettingsResponse> checkLocationSettings(LocationRequest request);
}
