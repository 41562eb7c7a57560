/*
 * Talks to a binocular over Bluetooth LE through one shared RxBleConnection. The measurements and
 * the model number come from single characteristic reads. The ballistic and configuration
 * exchanges write a request's raw bytes and take the first indication as the reply. The raw bytes
 * go to each response type's byte-array constructor inside map, so any exception it throws fails
 * the returned Single or Completable. The setters discard the parsed reply and report only
 * completion or an error.
 */
package com.pelberio.shared.bluetooth.binocular;

import at.solvonex.mobile.csslib.utils.Optional;

import com.polidea.rxandroidble2.RxBleConnection;
import com.pelberio.shared.bluetooth.binocular.connection.requests.BluetoothRequest;
import com.pelberio.shared.bluetooth.binocular.connection.requests.GetBallisticDataRequest;
import com.pelberio.shared.bluetooth.binocular.connection.requests.SetBallisticDataRequest;
import com.pelberio.shared.bluetooth.binocular.connection.requests.elrn32.GetConfigurationDataRequest32;
import com.pelberio.shared.bluetooth.binocular.connection.requests.elrn32.SetConfigurationDataRequest32;
import com.pelberio.shared.bluetooth.binocular.connection.requests.elrn42.GetConfigurationDataRequest42;
import com.pelberio.shared.bluetooth.binocular.connection.requests.elrn42.SetConfigurationDataRequest42;
import com.pelberio.shared.bluetooth.binocular.connection.responses.DeviceInformationResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.GetBallisticDataResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.LRFMeasurementsResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.SetBallisticDataResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.SetConfigurationDataResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.elrn32.GetConfigurationDataResponse32;
import com.pelberio.shared.bluetooth.binocular.connection.responses.elrn42.GetConfigurationDataResponse42;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;

public class RxBleBinocularBluetoothConnection implements BinocularBluetoothConnection {

    /**
     * Shared by every operation; no other state is kept, so calls differ only in the bytes they
     * send and parse.
     */
    private final RxBleConnection rxBleConnection;

    public RxBleBinocularBluetoothConnection(RxBleConnection rxBleConnection) {
        this.rxBleConnection = rxBleConnection;
    }

    @Override
    public Single<LRFMeasurementsResponse> readLastThreeLRFMeasurements() {
        return rxBleConnection.readCharacteristic(UUID.fromString(""))
                .map(LRFMeasurementsResponse::new);
    }

    @Override
    public Single<Optional<DeviceInformationResponse>> readModelNumberString() {
        // A failed read becomes the Single's error rather than an empty Optional.
        return rxBleConnection.readCharacteristic(UUID.fromString(""))
                .map(bytes -> Optional.from(new DeviceInformationResponse(bytes)));
    }

    @Override
    public Single<GetBallisticDataResponse> getBallisticData(GetBallisticDataRequest request) {
        return sendRequestAndReadResponseIndication(request).map(GetBallisticDataResponse::new);
    }

    @Override
    public Completable setBallisticData(SetBallisticDataRequest request) {
        // Completable.fromSingle drops the parsed reply, so completion only means that the reply
        // arrived and its constructor did not throw.
        return Completable.fromSingle(sendRequestAndReadResponseIndication(request)
                .map(SetBallisticDataResponse::new));
    }

    @Override
    public Single<GetConfigurationDataResponse32> getConfigurationData32() {
        // A new parameterless request is built for each call; the 42 variant below differs only in
        // its request and response types.
        return sendRequestAndReadResponseIndication(new GetConfigurationDataRequest32())
                .map(GetConfigurationDataResponse32::new);
    }

    @Override
    public Single<GetConfigurationDataResponse42> getConfigurationData42() {
        return sendRequestAndReadResponseIndication(new GetConfigurationDataRequest42())
                .map(GetConfigurationDataResponse42::new);
    }

    @Override
    public Completable setConfigurationData32(SetConfigurationDataRequest32 request) {
        // Both configuration setters parse the reply with the same SetConfigurationDataResponse
        // type.
        return Completable.fromSingle(sendRequestAndReadResponseIndication(request)
                .map(SetConfigurationDataResponse::new));
    }

    @Override
    public Completable setConfigurationData42(SetConfigurationDataRequest42 request) {
        return Completable.fromSingle(sendRequestAndReadResponseIndication(request)
                .map(SetConfigurationDataResponse::new));
    }

    // Subscribes to the response indication, then writes the request; the first indication is the response.
    private Single<byte[]> sendRequestAndReadResponseIndication(BluetoothRequest request) {
        // setupIndication emits an Observable of indications once it is set up, and flatMap
        // flattens that into reply bytes. The write's own result is replaced by
        // Observable.never(), so only an indication can be the first item. firstOrError then
        // disposes both branches, which ends the indication subscription, and an error from either
        // branch fails the Single.
        return Observable.merge(
                rxBleConnection.setupIndication(UUID.fromString(""))
                        .flatMap(response -> response),
                rxBleConnection.writeCharacteristic(UUID.fromString(""), request.getRawValue())
                        .flatMapObservable(ignoredData -> Observable.never())
        ).firstOrError();
    }
}
