/*
 * Static factory that wires the Google location classes together. create builds a high-accuracy
 * LocationRequest and a Google API client limited to the location services API. It wraps the
 * client in its Rx adapter and hands it, with a location provider and the default time source, to
 * GoogleLocationImpl. createSettings builds a separate settings checker. Each call creates new
 * objects, so instances from separate create calls never share a client connection.
 */
package at.solvonex.mobile.csslib.location.location;

import android.content.Context;

import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings;
import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettingsImpl;
import at.solvonex.mobile.csslib.location.rx.RxGoogleApiClient;
import at.solvonex.mobile.csslib.location.rx.RxGoogleApiClientImpl;
import at.solvonex.mobile.csslib.location.rx.RxGoogleLocationProvider;
import at.solvonex.mobile.csslib.location.rx.RxGoogleLocationProviderImpl;
import at.solvonex.mobile.csslib.location.rx.RxGoogleLocationSettings;
import at.solvonex.mobile.csslib.location.rx.RxGoogleLocationSettingsImpl;
import at.solvonex.mobile.csslib.time.DefaultTimeProvider;
import at.solvonex.mobile.csslib.time.TimeProvider;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GoogleLocationApi {

    /**
     * Both values are in milliseconds, as setInterval and setFastestInterval take them; the
     * fastest accepted interval is half the requested one.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5;

    public static GoogleLocation create(Context context) {
        LocationRequest request = new LocationRequest();
        request.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        request.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        GoogleApiClient googleApiClient = createGoogleApiClient(context);

        RxGoogleApiClient rxGoogleApiClient = new RxGoogleApiClientImpl(googleApiClient);
        RxGoogleLocationProvider rxGoogleLocationProvider = new RxGoogleLocationProviderImpl(context);
        TimeProvider timeProvider = new DefaultTimeProvider();

        // The implementation keeps this request and returns it from getLocationRequest, so a
        // settings check can use the same request.
        return new GoogleLocationImpl(request,
                rxGoogleApiClient,
                rxGoogleLocationProvider,
                timeProvider);
    }

    public static GoogleLocationSettings createSettings(Context context) {
        RxGoogleLocationSettings rxGoogleLocationSettings = new RxGoogleLocationSettingsImpl(context);
        return new GoogleLocationSettingsImpl(rxGoogleLocationSettings);
    }

    /**
     * build() only constructs the client; connecting happens later through the Rx wrapper's
     * connect stream, which GoogleApiComponent subscribes to.
     */
    private static GoogleApiClient createGoogleApiClient(Context context) {
        return new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
    }
}
