package com.pelberio.shared.ui.connect;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.rx.Empty;

import com.polidea.rxandroidble2.RxBleClient;
import com.pelberio.shared.PermissionProvider;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.permission.AndroidPermissionDeniedException;
import com.pelberio.shared.business.permission.EnableBluetoothAdapterDeniedException;
import com.pelberio.shared.business.store.VolatileKeyValueStore;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.helper.rx.RxLogging;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem;
import com.pelberio.shared.ui.base.keyvaluelist.KeyValueViewItem;
import com.pelberio.shared.ui.bluetooth.AndroidBluetoothAdapterViewModelComponent;
import com.pelberio.shared.ui.dialog.confirmation.ConfirmationDialogViewModelComponent;
import com.pelberio.shared.ui.permission.AndroidPermissionViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.UUID;

/**
 * ViewModel dealing with the connection of devices and synchronizing initial data.
 * It is recommended to use one of the create methods of {@link ConnectResourceOptionsFactory} to get the right {@link ConnectResourceOptions}.
 * @param <BluetoothDeviceConnectionType> - type of the Bluetooth connection.
 * @param <ScreenName> - type of the screen name used for analytics.
 */
public class ConnectViewModel<BluetoothDeviceConnectionType, ScreenName extends BaseScreenName> extends BaseViewModel implements RestoreRequiredInitialDataFromDeviceUseCase.Presenter {

	public final ObservableField<KeyValueViewItem> typeListItem = new ObservableField<>();
	public final ObservableField<KeyValueEditableViewItem> nameListItem = new ObservableField<>();
	public final ObservableBoolean isTypeListItemVisible = new ObservableBoolean();
	public final ObservableBoolean isNameListItemVisible = new ObservableBoolean();
	public final ObservableString connectInfoText = new ObservableString();
	public final ObservableBoolean isProgressBarVisible = new ObservableBoolean();
	public final ObservableBoolean isErrorVisible = new ObservableBoolean();
	public final ObservableString errorText = new ObservableString();
	public final ObservableBoolean isFooterButtonEnabled = new ObservableBoolean();

	private final ConnectResourceOptions connectResourceOptions;
	private final boolean useDemoDevice;
	private final String macAddress;
	private final String defaultBluetoothDeviceName;
	private final UUID discoveredDeviceServiceUuid;
	private final ResourceProvider resourceProvider;
	private final DoesDeviceExistInDatabaseWithNameUseCase doesDeviceExistInDatabaseWithNameUseCase;
	private final SaveNewDeviceInDatabaseUseCase saveNewDeviceInDatabaseUseCase;
	private final ConnectToBluetoothDeviceUseCase<BluetoothDeviceConnectionType> connectToBluetoothDeviceUseCase;
	private final ReadAdditionalInformationFromDeviceUseCase<BluetoothDeviceConnectionType> readAdditionalInformationFromDeviceUseCase;
	private final RestoreRequiredInitialDataFromDeviceUseCase restoreRequiredInitialDataFromDeviceUseCase;
	private final SchedulerProvider schedulerProvider;
	private final ScreenName analyticsScreenName;
	private final String requiredPermission;

	public final ToolbarViewModelComponent toolbarComponent;
	public final AndroidPermissionViewModelComponent androidPermissionComponent;
	public final AndroidBluetoothAdapterViewModelComponent androidBluetoothAdapterComponent;
	public final AnalyticsViewModelComponent<ScreenName> analyticsComponent;
	public final ConfirmationDialogViewModelComponent confirmationDialogViewModelComponent;

	private final PublishSubject<Empty> showSyncScreenStream = PublishSubject.create();
	private final PublishSubject<Empty> showCalibrationScreenStream = PublishSubject.create();
	private final PublishSubject<Empty> footerButtonClickStream = PublishSubject.create();

	/**
	 * Creates a new ViewModel instance.
	 * It is recommended to use one of the create methods of {@link ConnectResourceOptionsFactory} to get the right {@link ConnectResourceOptions}.<br>
	 * @param connectResourceOptions - the {@link ConnectResourceOptions} to use for resolving text resources and visibility of UI elements, eg. name input field.
	 * @param useDemoDevice - defines whether demo mode is activated. If {@code false} the permission and an enabled Bluetooth adapter are required before connecting.
	 * @param macAddress - MAC address of the device to connect to (Bluetooth).
	 * @param defaultBluetoothDeviceName - default bluetooth device name.
	 * @param discoveredDeviceServiceUuid - Bluetooth service UUID of the device, saved together with the new device.
	 * @param resourceProvider - provider to access resources.
	 * @param doesDeviceExistInDatabaseWithNameUseCase - used to verify whether a device exists in the database with certain name.
	 * @param saveNewDeviceInDatabaseUseCase - used to persist the new device in the database.
	 * @param connectToBluetoothDeviceUseCase - use case to connect to a Bluetooth device, returning a {@link Observable} emitting a {@link BluetoothDeviceConnectionType}.
	 * @param readAdditionalInformationFromDeviceUseCase - use case to read additional information from a connected Bluetooth device, if required.
	 *                                                     Will return {@link Single} emitting a {@link ReadAdditionalInformationFromDeviceUseCase.Response}.
	 * @param restoreRequiredInitialDataFromDeviceUseCase - use case to restore initial data from connected Bluetooth device, such as Unit and answer to the question
	 *                                                      whether sync or calibration is required.
	 * @param schedulerProvider - provider for Rx scheduling.
	 * @param volatileKeyValueStore - volatile key value store used by the Bluetooth adapter component.
	 * @param rxBleClient - used for Bluetooth access.
	 * @param analyticsScreenName - the screen name to use when tracking views.
	 * @param permissionProvider - provides the permission required for connecting.
	 */
	public ConnectViewModel(ConnectResourceOptions connectResourceOptions,
							boolean useDemoDevice, String macAddress, String defaultBluetoothDeviceName, UUID discoveredDeviceServiceUuid,
							ResourceProvider resourceProvider, DoesDeviceExistInDatabaseWithNameUseCase doesDeviceExistInDatabaseWithNameUseCase,
							SaveNewDeviceInDatabaseUseCase saveNewDeviceInDatabaseUseCase, ConnectToBluetoothDeviceUseCase<BluetoothDeviceConnectionType> connectToBluetoothDeviceUseCase,
							ReadAdditionalInformationFromDeviceUseCase<BluetoothDeviceConnectionType> readAdditionalInformationFromDeviceUseCase,
							RestoreRequiredInitialDataFromDeviceUseCase restoreRequiredInitialDataFromDeviceUseCase,
							SchedulerProvider schedulerProvider, VolatileKeyValueStore volatileKeyValueStore, RxBleClient rxBleClient,
							ScreenName analyticsScreenName, PermissionProvider permissionProvider) {
		this.connectResourceOptions = connectResourceOptions;
		this.useDemoDevice = useDemoDevice;
		this.macAddress = macAddress;
		this.defaultBluetoothDeviceName = defaultBluetoothDeviceName;
		this.discoveredDeviceServiceUuid = discoveredDeviceServiceUuid;
		this.resourceProvider = resourceProvider;
		this.doesDeviceExistInDatabaseWithNameUseCase = doesDeviceExistInDatabaseWithNameUseCase;
		this.saveNewDeviceInDatabaseUseCase = saveNewDeviceInDatabaseUseCase;
		this.connectToBluetoothDeviceUseCase = connectToBluetoothDeviceUseCase;
		this.readAdditionalInformationFromDeviceUseCase = readAdditionalInformationFromDeviceUseCase;
		this.restoreRequiredInitialDataFromDeviceUseCase = restoreRequiredInitialDataFromDeviceUseCase;
		this.schedulerProvider = schedulerProvider;
		this.analyticsScreenName = analyticsScreenName;

		requiredPermission = permissionProvider.getConnect();

		toolbarComponent = addViewModelComponent(new ToolbarViewModelComponent());
		androidPermissionComponent = addViewModelComponent(new AndroidPermissionViewModelComponent());
		androidBluetoothAdapterComponent = addViewModelComponent(new AndroidBluetoothAdapterViewModelComponent(volatileKeyValueStore, rxBleClient));
		analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
		confirmationDialogViewModelComponent = addViewModelComponent(new ConfirmationDialogViewModelComponent(resourceProvider));
	}

	@Override
	public void onViewCreated() {
		super.onViewCreated();
		nameListItem.set(new KeyValueEditableViewItem(
				"name", resourceProvider.getString(connectResourceOptions.getNameListItemLabelResourceId()), defaultBluetoothDeviceName, ""));
		if (connectResourceOptions.isShowTypeListItem()) {
			typeListItem.set(new KeyValueViewItem(resourceProvider.getString(connectResourceOptions.getTypeListItemLabelResourceId()), resourceProvider.getString(connectResourceOptions.getTypeListItemValueResourceId())));
			isTypeListItemVisible.set(true);
		} else {
			isTypeListItemVisible.set(false);
		}
		isNameListItemVisible.set(true);
		connectInfoText.set(resourceProvider.getString(connectResourceOptions.getConnectInfoTextResourceId()));
		addLifecycleSubscription(nameListItem.get().getEditableValueStream().subscribe(this::handleDeviceName, e -> Log.e(this, "Editable value stream of nameListItem stopped.", e)));
		addLifecycleSubscription(subscribeForFooterButtonClicks());
	}

	@Override
	public void onResume() {
		super.onResume();
		analyticsComponent.trackScreenByName(analyticsScreenName);
	}

	public void onFooterButtonClick() {
		footerButtonClickStream.onNext(Empty.INSTANCE);
	}

	@Override
	public Single<Boolean> onPresentInitialDataIsAvailable(String title, String content) {
		return confirmationDialogViewModelComponent.showDialogWithoutNegativeButton(title, content);
	}

	private Disposable subscribeForFooterButtonClicks() {
		return footerButtonClickStream
				// take the current name value for each click
				.flatMapCompletable(empty -> nameListItem.get()
					.getEditableValueStream()
					.firstOrError()
					.flatMapCompletable(this::handleFooterButtonClick)
					.compose(RxLogging.logCompletable(this, "Footer button click"))
					.onErrorComplete()
				).subscribe(
					() -> Log.i(this, "Completed footer button click."),
					e -> Log.e(this, "Error on footer button click.", e)
				);
	}

	private void handleDeviceName(String name) {
		KeyValueEditableViewItem item = nameListItem.get();
		if (name.trim().isEmpty()) {
			item.valueValidationError.set(resourceProvider.getString(connectResourceOptions.getNameListItemValueIsEmptyErrorResourceId()));
			item.isErrorVisible.set(true);
			isFooterButtonEnabled.set(false);
		} else {
			item.isErrorVisible.set(false);
			isFooterButtonEnabled.set(true);
			isErrorVisible.set(false);
		}
	}

	private Completable handleFooterButtonClick(String deviceName) {
		return Completable.fromAction(() -> isFooterButtonEnabled.set(false))
				.andThen(useDemoDevice ? Completable.complete() : requirePermissionAndAdapterEnabled())
				.andThen(doesDeviceExistInDatabaseWithNameUseCase.execute(deviceName))
				.flatMapCompletable(b -> (b) ? handleDeviceExistWithName() : connectToAndSaveDevice(deviceName));
	}

	private Completable requirePermissionAndAdapterEnabled() {
		return androidPermissionComponent.requestPermission(requiredPermission)
				.flatMapCompletable(b -> (b) ? Completable.complete() : Completable.error(new AndroidPermissionDeniedException(requiredPermission)))
				// if permission is granted, enforce user to enable Bluetooth adapter, too.
				.andThen(androidBluetoothAdapterComponent.ensureAdapterIsEnabled().firstOrError())
				.flatMapCompletable(b -> (b) ? Completable.complete() : Completable.error(new EnableBluetoothAdapterDeniedException()))
				.observeOn(schedulerProvider.getMainThreadScheduler())
				.doOnError(e -> {
					isProgressBarVisible.set(false);
					isFooterButtonEnabled.set(true);
					if (e instanceof AndroidPermissionDeniedException) {
						errorText.set(resourceProvider.getString(connectResourceOptions.getLocationPermissionRequiredErrorTextResourceId()));
						isErrorVisible.set(true);
					} else if (e instanceof EnableBluetoothAdapterDeniedException) {
						errorText.set(resourceProvider.getString(connectResourceOptions.getBluetoothAdapterMustBeEnabledErrorTextResourceId()));
						isErrorVisible.set(true);
					}
				});
	}

	private Completable handleDeviceExistWithName() {
		return Completable.fromAction(() -> {
			errorText.set(resourceProvider.getString(connectResourceOptions.getNameListItemValueIsDuplicateErrorResourceId()));
			isErrorVisible.set(true);
			isFooterButtonEnabled.set(true);
		})
		.subscribeOn(schedulerProvider.getMainThreadScheduler());
	}

	private Completable connectToAndSaveDevice(String deviceName) {
		return connectToBluetoothDeviceUseCase
				.execute(macAddress)
				.flatMapSingle(readAdditionalInformationFromDeviceUseCase::execute)
				.flatMapSingle(response ->
						// the device is saved before its initial data is restored
						saveNewDeviceInDatabaseUseCase
								.execute(new SaveNewDeviceInDatabaseUseCase.Request(useDemoDevice, macAddress, deviceName, discoveredDeviceServiceUuid, response.getModelNumber()))
								.andThen(restoreRequiredInitialDataFromDeviceUseCase.execute(this, macAddress, deviceName))
				)
				.firstOrError()
				.observeOn(schedulerProvider.getMainThreadScheduler())
				.doOnSubscribe(disposable -> isProgressBarVisible.set(true))
				.doOnSuccess(b -> {
					if (b) {
						showSyncScreenStream.onNext(Empty.INSTANCE);
					} else {
						showCalibrationScreenStream.onNext(Empty.INSTANCE);
					}
				})
				.doOnError(e -> {
					errorText.set(resourceProvider.getString(connectResourceOptions.getConnectErrorTextResourceId()));
					isErrorVisible.set(true);
					isProgressBarVisible.set(false);
					isFooterButtonEnabled.set(true);
				}).ignoreElement();
	}

	public Observable<Empty> getShowSyncScreenStream() {
		return showSyncScreenStream;
	}

	public Observable<Empty> getShowCalibrationScreenStream() {
		return showCalibrationScreenStream;
	}
}
