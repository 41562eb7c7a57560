/*
 * For each distinct Bluetooth client state in which location use is possible, emits whether
 * location services are ready. It asks the user to enable them at most once while the flag in
 * volatileKeyValueStore stays set. A READY state maps straight to true; other states either start
 * the superclass's Google location settings check or map to false if the user was already asked.
 */
package com.pelberio.shared.ui.location;

import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings;
import at.solvonex.mobile.csslib.location.location.settings.component.GoogleLocationSettingsViewModelComponent;

import com.google.android.gms.location.LocationRequest;
import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.shared.business.store.VolatileKeyValueStore;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Swarovski extension of {@link GoogleLocationSettingsViewModelComponent}. Adapted to use volatile key value store instead for temporarily storing information if location resolution was shown to user.
 *
 * @see GoogleLocationSettingsViewModelComponent
 */
public class SwarovskiGoogleLocationSettingsViewModelComponent extends GoogleLocationSettingsViewModelComponent {

    private final RxBleClient rxBleClient;
    private final VolatileKeyValueStore volatileKeyValueStore;

    public SwarovskiGoogleLocationSettingsViewModelComponent(GoogleLocationSettings googleLocationSettings, RxBleClient rxBleClient, VolatileKeyValueStore volatileKeyValueStore) {
        super(googleLocationSettings);
        this.rxBleClient = rxBleClient;
        this.volatileKeyValueStore = volatileKeyValueStore;
    }

    public Observable<Boolean> ensureServicesAreEnabled(LocationRequest request) {
        return getBleStateStream()
            .filter(this::arePreconditionsForLocationServicesFulfilled)
            .flatMapSingle(state -> {
                if (areLocationServicesReady(state)) {
                    return Single.just(true);
                } else {
                    // Reached for the remaining non-READY states; once the user has been asked,
                    // false is returned without showing the resolution again.
                    return Single.fromCallable(this::hasUserBeenAskedToEnableLocationServices)
                            .flatMap(hasBeenAskedBefore -> {
                                if (hasBeenAskedBefore) {
                                    return Single.just(false);
                                } else {
                                    return enableLocationServices(request);
                                }
                            });
                }
            });
    }

    /**
     * startWith emits the current state first so a subscriber gets an answer at once, and
     * distinctUntilChanged drops repeats, so READY followed by READY yields one emission.
     */
    private Observable<RxBleClient.State> getBleStateStream() {
        return rxBleClient.observeStateChanges()
            .startWith(rxBleClient.getState())
            .distinctUntilChanged();
    }

    /**
     * Bluetooth missing, disabled or lacking location permission yields no emission at all, so the
     * stream stays silent instead of reporting false.
     */
    private boolean arePreconditionsForLocationServicesFulfilled(RxBleClient.State bleState) {
        return bleState != RxBleClient.State.BLUETOOTH_NOT_AVAILABLE
                && bleState != RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED
                && bleState != RxBleClient.State.BLUETOOTH_NOT_ENABLED;
    }

    private boolean areLocationServicesReady(RxBleClient.State bleState) {
        return bleState == RxBleClient.State.READY;
    }

    private boolean hasUserBeenAskedToEnableLocationServices() {
        // The key must match the one written in markLocationServicesResolutionAsShown; if it is
        // absent, the user counts as never asked.
        return volatileKeyValueStore.getValueOrDefault("KEY_WAS_LOCATION_RESOLUTION_SHOWN", false);
    }

    private Single<Boolean> enableLocationServices(LocationRequest request) {
        // The flag is written before the settings check starts, so it stays set even if the check
        // fails.
        return markLocationServicesResolutionAsShown()
            .andThen(super.checkLocationSettings(request));
    }

    private Completable markLocationServicesResolutionAsShown() {
        return Completable.fromAction(() -> volatileKeyValueStore.addOrUpdateValue("KEY_WAS_LOCATION_RESOLUTION_SHOWN", true));
    }
}
