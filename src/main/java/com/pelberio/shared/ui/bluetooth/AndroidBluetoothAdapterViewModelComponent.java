/*
 * Follows the BLE client's state and reports whether the Bluetooth adapter is usable. In non-ready
 * states, it asks the user to switch the adapter on only while the store's shown flag is unset. A
 * request sets that flag, emits on getEnableAdapterRequestStream for the fragment component, and
 * waits for onAdapterEnabledSuccessfully or onAdapterEnabledCanceled.
 */
package com.pelberio.shared.ui.bluetooth;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.shared.business.store.VolatileKeyValueStore;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.helper.rx.RxLogging;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class AndroidBluetoothAdapterViewModelComponent extends BaseViewModelComponent {

    private static final String KEY_WAS_BLUETOOTH_RESOLUTION_SHOWN = "KEY_WAS_BLUETOOTH_RESOLUTION_SHOWN";

    private final PublishSubject<Object> enableAdapterRequestStream;
    private final PublishSubject<Boolean> adapterIsEnabledStream;

    private final VolatileKeyValueStore volatileKeyValueStore;
    private final RxBleClient rxBleClient;

    public AndroidBluetoothAdapterViewModelComponent(VolatileKeyValueStore volatileKeyValueStore,
                                                     RxBleClient rxBleClient) {
        this.enableAdapterRequestStream = PublishSubject.create();
        this.adapterIsEnabledStream = PublishSubject.create();
        this.volatileKeyValueStore = volatileKeyValueStore;
        this.rxBleClient = rxBleClient;
    }

    /**
     * Emits one value per distinct accepted state. For example, READY, BLUETOOTH_NOT_ENABLED,
     * READY yields true, then the user's answer to the first request, then true. Once the flag is
     * set, BLUETOOTH_NOT_ENABLED yields false at once. States with no adapter or no location
     * permission produce nothing.
     */
    public Observable<Boolean> ensureAdapterIsEnabled() {
        return this.getBleStateStream()
                .filter(this::arePreconditionsForBluetoothAdapterFulfilled)
                .flatMapSingle(rxState -> {
                    if (isBluetoothReady(rxState)) {
                        return Single.just(true);
                    } else {
                        return Single.fromCallable(this::hasUserBeenAskedToEnableBluetoothAdapter).
                                flatMap(hasUserBeenAskedToEnableBluetoothService -> {
                                    if (hasUserBeenAskedToEnableBluetoothService) {
                                        // the user has already been asked once to enable the adapter,
                                        // so we don't ask again
                                        return Single.just(false);
                                    } else {
                                        return this.enableBluetoothAdapter();
                                    }
                                });
                    }
                });
    }

    private Observable<RxBleClient.State> getBleStateStream() {
        return rxBleClient.observeStateChanges()
                .startWith(rxBleClient.getState())
                .distinctUntilChanged();
    }

    private boolean isBluetoothReady(RxBleClient.State state) {
        // disabled location services don't prevent the adapter from being ready
        return state == RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED ||
                state == RxBleClient.State.READY;
    }

    private boolean hasUserBeenAskedToEnableBluetoothAdapter() {
        return this.volatileKeyValueStore.getValueOrDefault(KEY_WAS_BLUETOOTH_RESOLUTION_SHOWN, false);
    }

    private boolean arePreconditionsForBluetoothAdapterFulfilled(RxBleClient.State rxState) {
        return rxState != RxBleClient.State.BLUETOOTH_NOT_AVAILABLE &&
                rxState != RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED;
    }

    private Single<Boolean> enableBluetoothAdapter() {
        return this.markBluetoothResolutionAsShown()
                .andThen(adapterIsEnabledStream
                        .doOnSubscribe(disposable -> enableAdapterRequestStream.onNext(RxEmptyObject.OBJECT))
                        .firstOrError()
                        .compose(RxLogging.logSingle(this, "Requesting bluetooth adapter is enabled.")));
    }

    private Completable markBluetoothResolutionAsShown() {
        return Completable.fromAction(() -> this.volatileKeyValueStore.addOrUpdateValue(KEY_WAS_BLUETOOTH_RESOLUTION_SHOWN, true));
    }

    public void onAdapterEnabledSuccessfully() {
        adapterIsEnabledStream.onNext(true);
    }

    public void onAdapterEnabledCanceled() {
        adapterIsEnabledStream.onNext(false);
    }

    public Observable<Object> getEnableAdapterRequestStream() {
        return enableAdapterRequestStream;
    }
}
