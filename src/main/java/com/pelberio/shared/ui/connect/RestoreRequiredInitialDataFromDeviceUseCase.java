package com.pelberio.shared.ui.connect;

import io.reactivex.Single;

/**
 * Use case for restoring required initial data from a device, such as unit and the sync/calibration question.
 * Questions are presented through the {@link Presenter}, whose returned singles provide the answers.
 */
public interface RestoreRequiredInitialDataFromDeviceUseCase {
	Single<Boolean> execute(Presenter presenter, String macAddress, String deviceName);

	interface Presenter {
		Single<Boolean> onPresentInitialDataIsAvailable(String title, String content);
	}
}
