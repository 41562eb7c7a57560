/*
 * Checks device location settings for a request. It builds a LocationSettingsRequest, delegates to
 * the Rx settings wrapper and logs the resulting Single.
 */
package at.solvonex.mobile.csslib.location.location.settings;

import at.solvonex.mobile.csslib.location.rx.RxGoogleLocationSettings;
import at.solvonex.mobile.csslib.rx.RxLogging;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import io.reactivex.Single;

public class GoogleLocationSettingsImpl implements GoogleLocationSettings {

    private final RxGoogleLocationSettings rxGoogleLocationSettings;

    public GoogleLocationSettingsImpl(RxGoogleLocationSettings rxGoogleLocationSettings) {
        this.rxGoogleLocationSettings = rxGoogleLocationSettings;
    }

    @Override
    public Single<LocationSettingsResponse> checkLocationSettings(LocationRequest request) {
        // fromCallable defers building until subscription, so a builder exception becomes an error
        // of the Single instead of being thrown here. setAlwaysShow(true) asks Play services to
        // always show the settings dialog when a change is needed.
        return Single.fromCallable(() -> new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(request)
                .build())
                .flatMap(rxGoogleLocationSettings::checkLocationSettings)
                .compose(RxLogging.logSingle(this, "Check location settings"));
    }
}
