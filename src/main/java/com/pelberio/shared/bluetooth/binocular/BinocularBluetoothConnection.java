/*
 * Declares the operations a binocular connection offers: direct reads of the last three LRF
 * measurements and of the model number, and request and reply exchanges for ballistic data and for
 * two variants of configuration data. Reads yield the parsed response as a Single, while writes
 * yield a Completable. The RxBle implementation carries these out over Bluetooth LE, and its demo
 * subclass answers locally with generated or failing results.
 */
package com.pelberio.shared.bluetooth.binocular;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.bluetooth.binocular.connection.requests.GetBallisticDataRequest;
import com.pelberio.shared.bluetooth.binocular.connection.requests.SetBallisticDataRequest;
import com.pelberio.shared.bluetooth.binocular.connection.requests.elrn32.SetConfigurationDataRequest32;
import com.pelberio.shared.bluetooth.binocular.connection.requests.elrn42.SetConfigurationDataRequest42;
import com.pelberio.shared.bluetooth.binocular.connection.responses.DeviceInformationResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.GetBallisticDataResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.LRFMeasurementsResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.elrn32.GetConfigurationDataResponse32;
import com.pelberio.shared.bluetooth.binocular.connection.responses.elrn42.GetConfigurationDataResponse42;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface BinocularBluetoothConnection {
    Single<LRFMeasurementsResponse> readLastThreeLRFMeasurements();

    /**
     * An empty Optional stands for no model information, which is what the demo subclass returns.
     */
    Single<Optional<DeviceInformationResponse>> readModelNumberString();

    Single<GetBallisticDataResponse> getBallisticData(GetBallisticDataRequest request);

    Completable setBallisticData(SetBallisticDataRequest request);

    Single<GetConfigurationDataResponse32> getConfigurationData32();

    Single<GetConfigurationDataResponse42> getConfigurationData42();

    Completable setConfigurationData32(SetConfigurationDataRequest32 request);

    Completable setConfigurationData42(SetConfigurationDataRequest42 request);
}
