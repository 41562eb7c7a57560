/*
 * Runs a Bluetooth device discovery screen: it requests the scan permissions, keeps the Bluetooth
 * adapter and location services enabled, and scans for devices once the preconditions hold. Three
 * boolean subjects carry permission, adapter and location state; on resume they are combined, and
 * either a running scan or an error list is turned into the list of header, devices and footer
 * that the view binds through viewItems. Each list pushed to the view also rewires the click
 * subscriptions, so device clicks and footer clicks are forwarded to two public streams the view
 * observes to move on. A timer swaps in a timeout error list while no device has been found.
 */
package com.pelberio.shared.ui.discovery;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;

import at.solvonex.mobile.csslib.location.location.GoogleLocation;
import at.solvonex.mobile.csslib.location.location.settings.GoogleLocationSettings;
import at.solvonex.mobile.csslib.log.java.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType;

import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.shared.PermissionProvider;
import com.pelberio.shared.R;
import com.pelberio.shared.bluetooth.BluetoothScanner;
import com.pelberio.shared.bluetooth.ScannedDevice;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.store.VolatileKeyValueStore;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem;
import com.pelberio.shared.ui.bluetooth.AndroidBluetoothAdapterViewModelComponent;
import com.pelberio.shared.ui.location.SwarovskiGoogleLocationSettingsViewModelComponent;
import com.pelberio.shared.ui.permission.AndroidPermissionViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceDiscoveryViewModel<ScreenName extends BaseScreenName, BluetoothConnectionType> extends
        BaseViewModel {

    // Time-out for showing the timeout error items in milliseconds
    private static final long TIMEOUT = 15000;

    /**
     * Bound by the view; set only in showViewItems, always with a fresh copy of the list being
     * shown.
     */
    public final ObservableField<List<Object>> viewItems = new ObservableField<>();

    /**
     * Publish subjects do not replay, so clicks emitted while nothing observes these streams are
     * lost.
     */
    private final PublishSubject<Object> proceedWithDemoDeviceStream = PublishSubject.create();
    private final PublishSubject<DiscoveredDeviceViewItem> proceedWithBluetoothDeviceStream = PublishSubject.create();

    private final BluetoothScanner<BluetoothConnectionType> bluetoothScanner;
    private final SchedulerProvider schedulerProvider;

    private final ScreenName analyticsScreenName;

    /**
     * Has no default value, so the combined device pipeline emits nothing until the permission
     * request has produced a result; the two adapter subjects start at false instead.
     */
    private final BehaviorSubject<Boolean> isPermissionGrantedStream = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> isBluetoothAdapterEnabledStream = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> isLocationAdapterEnabledStream = BehaviorSubject.createDefault(false);
    private final String[] requiredPermissions;
    /**
     * Holds the click subscriptions of the list currently shown; cleared on every new list and
     * disposed in onDestroy.
     */
    private final CompositeDisposable clickSubscriptions = new CompositeDisposable();

    public final ToolbarViewModelComponent toolbarComponent;
    public final AndroidPermissionViewModelComponent androidPermissionComponent;
    public final AndroidBluetoothAdapterViewModelComponent androidBluetoothAdapterComponent;
    public final AnalyticsViewModelComponent<ScreenName> analyticsComponent;
    public final SwarovskiGoogleLocationSettingsViewModelComponent googleLocationSettingsViewModelComponent;

    /**
     * The third constructor argument is false for the normal header and true for the two error
     * headers; all three are reused across every list emitted.
     */
    private final DeviceDiscoveryHeaderViewItem deviceDiscoveryHeaderViewItem, deviceDiscoveryHeaderErrorViewItem,
            deviceDiscoveryHeaderTimeoutErrorViewItem;
    /**
     * Shared by the normal, error and timeout lists, so its clicks can start the demo mode from
     * any screen state.
     */
    private final DeviceDiscoveryFooterViewItem deviceDiscoveryFooterViewItem;
    private final GoogleLocation googleLocation;

    public DeviceDiscoveryViewModel(
            final ResourceProvider resourceProvider,
            @StringRes final int titleResourceId,
            @StringRes final int textResourceId,
            @StringRes final int errorTitleResourceId,
            @StringRes final int errorTextResourceId,
            @StringRes final int timeoutErrorTitleResourceId,
            @StringRes final int timeoutErrorTextResourceId,
            final BluetoothScanner<BluetoothConnectionType> bluetoothScanner,
            final RxBleClient rxBleClient,
            final VolatileKeyValueStore volatileKeyValueStore,
            final GoogleLocationSettings googleLocationSettings,
            final GoogleLocation googleLocation,
            final SchedulerProvider schedulerProvider,
            final ScreenName analyticsScreenName,
            final PermissionProvider permissionProvider) {

        this.bluetoothScanner = bluetoothScanner;
        this.googleLocation = googleLocation;

        this.schedulerProvider = schedulerProvider;
        this.analyticsScreenName = analyticsScreenName;
        // The permission list is read once here; later permission changes on the provider are not
        // seen.
        this.requiredPermissions = permissionProvider.getScan();
        // Each component is registered with the base view model and the returned instance is kept
        // so the view and this class can call into it.
        this.toolbarComponent = addViewModelComponent(new ToolbarViewModelComponent());
        this.androidPermissionComponent = addViewModelComponent(new AndroidPermissionViewModelComponent());
        this.androidBluetoothAdapterComponent = addViewModelComponent(
                new AndroidBluetoothAdapterViewModelComponent(volatileKeyValueStore, rxBleClient)
        );
        this.analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
        this.googleLocationSettingsViewModelComponent = addViewModelComponent(
                new SwarovskiGoogleLocationSettingsViewModelComponent(googleLocationSettings, rxBleClient, volatileKeyValueStore)
        );

        // Note the argument order: the text string comes before the title string for all three
        // headers.
        this.deviceDiscoveryHeaderViewItem = new DeviceDiscoveryHeaderViewItem(
                resourceProvider.getString(textResourceId),
                resourceProvider.getString(titleResourceId),
                false
        );
        this.deviceDiscoveryHeaderErrorViewItem = new DeviceDiscoveryHeaderViewItem(
                resourceProvider.getString(errorTextResourceId),
                resourceProvider.getString(errorTitleResourceId),
                true
        );
        this.deviceDiscoveryHeaderTimeoutErrorViewItem = new DeviceDiscoveryHeaderViewItem(
                resourceProvider.getString(timeoutErrorTextResourceId),
                resourceProvider.getString(timeoutErrorTitleResourceId),
                true
        );
        this.deviceDiscoveryFooterViewItem = new DeviceDiscoveryFooterViewItem(resourceProvider.getString(R.string.DEMO_MODE_BUTTON_TEXT));
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Subscribed at view creation rather than on start, so the permission request is not
        // repeated every time the screen becomes visible again.
        addLifecycleSubscription(subscribeForPermissionRequest());
    }

    @Override
    public void onStart() {
        super.onStart();

        // These run from start so the adapter and location states are already flowing into their
        // subjects before the scan pipeline subscribes on resume.
        addLifecycleSubscription(subscribeForBluetoothAdapterStateChanges(), SubscriptionType.START);
        addLifecycleSubscription(subscribeForLocationAdapterStateChanges(), SubscriptionType.START);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because the three state subjects are behavior subjects, each new subscription here
        // immediately receives the latest states.
        addLifecycleSubscription(subscribeForBluetoothDevices(), SubscriptionType.RESUME);

        analyticsComponent.trackScreenByName(analyticsScreenName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After dispose, anything later added to this container is disposed at once, so no clicks
        // are handled past destruction.
        clickSubscriptions.dispose();
    }

    private Disposable subscribeForPermissionRequest() {
        // Single.concat requests the permissions one after another, and all() yields true only if
        // every result was true; an empty permission array yields true. On error nothing reaches
        // the subject, so the scan never starts.
        final List<Single<Boolean>> permissionsObservables = new ArrayList<>();
        for (final String permission : requiredPermissions) {
            permissionsObservables.add(androidPermissionComponent.requestPermission(permission));
        }

        return Single.concat(permissionsObservables)
                .all(isGranted -> isGranted)
                .subscribe(
                        isPermissionGrantedStream::onNext,
                        error -> Log.e(this, "Could not request permission!", error)
                );
    }

    /**
     * On error only a log is written and the subject keeps its last value, false by default.
     */
    private Disposable subscribeForBluetoothAdapterStateChanges() {
        return androidBluetoothAdapterComponent
                .ensureAdapterIsEnabled()
                .subscribe(
                        isBluetoothAdapterEnabledStream::onNext,
                        error -> Log.e(this, "Could not enable bluetooth adapter!", error)
                );
    }

    private Disposable subscribeForLocationAdapterStateChanges() {
        return googleLocationSettingsViewModelComponent
                .ensureServicesAreEnabled(googleLocation.getLocationRequest())
                .subscribe(
                        isLocationAdapterEnabledStream::onNext,
                        error -> Log.e(this, "Could not enable location adapter!", error)
                );
    }

    /**
     * distinctUntilChanged keeps a repeated state update from restarting the scan, and switchMap
     * disposes the running scan when the result flips. Example: permission true, Bluetooth true,
     * location false shows the error list; once location turns true, the scan starts and its
     * initial header and footer replace it. The second observeOn moves scanner and timer emissions
     * to the main thread before viewItems is set.
     */
    private Disposable subscribeForBluetoothDevices() {
        return Observable.combineLatest(
                isPermissionGrantedStream,
                isBluetoothAdapterEnabledStream,
                isLocationAdapterEnabledStream,
                DeviceDiscoveryPreconditions::new
        )
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .map(DeviceDiscoveryPreconditions::areFulfilled)
                .distinctUntilChanged()
                .switchMap(
                        fulfilled -> fulfilled ? searchForDevices() : getErrorViewItems().toObservable()
                )
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(
                        this::showViewItems,
                        error -> Log.e(this, "Error at searching for devices.", error)
                );
    }

    private Observable<List<Object>> searchForDevices() {
        // Devices are mapped to view items and accumulated; scan first emits its empty seed, which
        // the filter below drops, so only lists with at least one device reach the timeout logic.
        return bluetoothScanner.searchForDevices(0)
                // key-only view item
                .map(this::createDiscoveredDeviceViewItem)
                .scan(
                        new ArrayList<DiscoveredDeviceViewItem>(),
                        (list, viewItem) -> {
                            // Devices are deduplicated by key and new ones are inserted at the
                            // top. Example: A, then B, then A again gives [B, A]. The same list
                            // instance is mutated and re-emitted, which is safe because
                            // getViewItems copies it.
                            if (!containsDiscoveredDevice(list, viewItem)) {
                                list.add(0, viewItem);
                            }
                            return list;
                        }
                )
                .filter(list -> !list.isEmpty())
                // concrete view items
                .map(this::getViewItems)
                // timeout error
                .compose(showTimeoutErrorViewItems())
                .onErrorResumeNext(error -> {
                    // A scanner error ends this scan with the error list; since the inner stream
                    // then completes and distinctUntilChanged blocks a repeated true, a new scan
                    // within this subscription needs the preconditions to go false and back to
                    // true.
                    Log.e(this, "Error at searching for BT devices", error);
                    return getErrorViewItems().toObservable();
                })
                // emit the initial items immediately
                .startWith(getViewItems(Collections.emptyList()));
    }

    /**
     * The two boolean flags are fixed for every discovered device; containsDiscoveredDevice
     * compares items by getKey().
     */
    private DiscoveredDeviceViewItem createDiscoveredDeviceViewItem(final ScannedDevice<BluetoothConnectionType> scannedDevice) {
        return new DiscoveredDeviceViewItem(
                scannedDevice.getDevice().getMacAddress(),
                scannedDevice.getDevice().getName(),
                false,
                true,
                scannedDevice.getId()
        );
    }

    /**
     * publish shares one subscription to the device lists. The timer emits the timeout list after
     * 15000 ms unless a device list arrives first, which cancels it through takeUntil. Later
     * device lists still pass through the merge and replace the timeout list.
     */
    private ObservableTransformer<List<Object>, List<Object>> showTimeoutErrorViewItems() {
        return discoveredDeviceViewItemStream -> discoveredDeviceViewItemStream.publish(
                shared -> Observable.timer(TIMEOUT, TimeUnit.MILLISECONDS)
                        .map(t -> getTimeoutErrorViewItems())
                        .takeUntil(shared)
                        .mergeWith(shared));
    }

    /**
     * fromCallable builds a new list on each subscription; like the timeout list, it has a fixed
     * size, which is why showViewItems copies before publishing.
     */
    private Single<List<Object>> getErrorViewItems() {
        return Single.fromCallable(
                () -> Arrays.asList(
                        deviceDiscoveryHeaderErrorViewItem,
                        deviceDiscoveryFooterViewItem
                )
        );
    }

    private List<Object> getTimeoutErrorViewItems() {
        return Arrays.asList(
                deviceDiscoveryHeaderTimeoutErrorViewItem,
                deviceDiscoveryFooterViewItem
        );
    }

    /**
     * Builds header, devices in the given order, then footer; an empty input gives just header and
     * footer, used as the first item of every scan.
     */
    private List<Object> getViewItems(final List<DiscoveredDeviceViewItem> viewItems) {
        final List<Object> items = new ArrayList<>();
        items.add(deviceDiscoveryHeaderViewItem);
        items.addAll(viewItems);
        items.add(deviceDiscoveryFooterViewItem);

        return items;
    }

    private void showViewItems(final List<Object> items) {
        // Clearing first disposes the subscriptions of the previous list, so items no longer shown
        // stop forwarding clicks and reused items are not subscribed twice.
        clickSubscriptions.clear();

        // Subscribe to the clicks of the view items and then to the click stream of the KeyOnlyViewItem
        clickSubscriptions.add(Observable.fromIterable(items)
                .filter(item -> item instanceof KeyOnlyViewItem)
                .flatMapCompletable(
                        item -> ((KeyOnlyViewItem) item).getClicksStream()
                                .flatMapCompletable(click -> Completable.fromAction(() -> handleDeviceClick((DiscoveredDeviceViewItem) item)))
                )
                .subscribe(
                        () -> Log.i(this, "Finished subscribing for clicks on KeyOnlyViewItem."),
                        error -> Log.e(this, "Error handling click event of device items.", error)
                )
        );

        // Subscribe to the clicks on the footer view item
        clickSubscriptions.add(Observable.fromIterable(items)
                .filter(item -> item instanceof DeviceDiscoveryFooterViewItem)
                .flatMap(item -> ((DeviceDiscoveryFooterViewItem) item).getClicksStream())
                .subscribe(
                        this::handleStartDemoButtonClick,
                        error -> Log.e(this, "Error handling click event for demo button.", error)
                )
        );

        // A copy is set so the bound list is independent of any list instance still used upstream.
        viewItems.set(new ArrayList<>(items));
    }

    private void handleDeviceClick(final DiscoveredDeviceViewItem viewItem) {
        proceedWithBluetoothDeviceStream.onNext(viewItem);
    }

    /**
     * The click value is ignored; only a placeholder object is emitted.
     */
    private void handleStartDemoButtonClick(final Object button) {
        proceedWithDemoDeviceStream.onNext(RxEmptyObject.OBJECT);
    }

    private boolean containsDiscoveredDevice(List<DiscoveredDeviceViewItem> viewItems, final DiscoveredDeviceViewItem viewItem) {
        // The iterable source is synchronous, so blockingGet returns at once after a linear scan
        // over the current items.
        return Observable.fromIterable(viewItems).any(i -> i.getKey().equals(viewItem.getKey())).blockingGet();
    }

    /**
     * Exposes the subject as a plain Observable so callers cannot push values into it.
     */
    public Observable<Object> getProceedWithDemoDeviceScreenStream() {
        return proceedWithDemoDeviceStream;
    }

    /**
     * Emits the clicked device item, carrying the MAC address, name and id set in
     * createDiscoveredDeviceViewItem.
     */
    public Observable<DiscoveredDeviceViewItem> getProceedWithBluetoothDeviceStream() {
        return proceedWithBluetoothDeviceStream;
    }
}
