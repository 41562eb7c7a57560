/*
 * Stands in for a real binocular without using the radio: measurements are random, the model
 * number is absent, the configuration and ballistic reads parse empty byte arrays, and every write
 * fails after a one-second delay. All eight interface methods are overridden, so the
 * RxBleConnection only reaches the superclass constructor and no characteristic is touched.
 * Failures share one helper that delivers OperationUnsupportedByDemoDeviceException through the
 * stream instead of throwing it.
 */
package com.pelberio.shared.bluetooth.binocular;

import at.solvonex.mobile.csslib.utils.Optional;

import com.polidea.rxandroidble2.RxBleConnection;
import com.pelberio.shared.bluetooth.binocular.connection.requests.GetBallisticDataRequest;
import com.pelberio.shared.bluetooth.binocular.connection.requests.SetBallisticDataRequest;
import com.pelberio.shared.bluetooth.binocular.connection.requests.elrn32.SetConfigurationDataRequest32;
import com.pelberio.shared.bluetooth.binocular.connection.requests.elrn42.SetConfigurationDataRequest42;
import com.pelberio.shared.bluetooth.binocular.connection.responses.DeviceInformationResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.GetBallisticDataResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.LRFMeasurementsResponse;
import com.pelberio.shared.bluetooth.binocular.connection.responses.elrn32.GetConfigurationDataResponse32;
import com.pelberio.shared.bluetooth.binocular.connection.responses.elrn42.GetConfigurationDataResponse42;
import com.pelberio.shared.bluetooth.exceptions.InvalidChecksumException;
import com.pelberio.shared.bluetooth.exceptions.NonSucessStatusCodeException;
import com.pelberio.shared.bluetooth.exceptions.OperationUnsupportedByDemoDeviceException;

import io.reactivex.Completable;
import io.reactivex.Single;
import lombok.SneakyThrows;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DemoRxBleBinocularBluetoothConnection extends RxBleBinocularBluetoothConnection {
    public DemoRxBleBinocularBluetoothConnection(RxBleConnection rxBleConnection) {
        super(rxBleConnection);
    }

    @Override
    public Single<LRFMeasurementsResponse> readLastThreeLRFMeasurements() {
        // Single.just builds the measurements when this method is called, so every subscriber to
        // the returned Single sees the same values; a new call is needed for new ones.
        return Single.just(getRandomLRFMeasurementsResponse());
    }

    @Override
    public Single<Optional<DeviceInformationResponse>> readModelNumberString() {
        return Single.just(Optional.empty());
    }

    @Override
    public Single<GetBallisticDataResponse> getBallisticData(GetBallisticDataRequest request) {
        // The response is built from an empty array here, not on subscription, so any exception it
        // throws is caught and turned into the delayed unsupported-operation error.
        try {
            return Single.just(getBallisticDataResponse());
        }
        catch (Exception e) {
            return getUnsupportedOperationSingle();
        }
    }

    @Override
    public Completable setBallisticData(SetBallisticDataRequest request) {
        // ignoreElement keeps only the delayed error, so the Completable fails after one second
        // and never completes.
        return getUnsupportedOperationSingle().ignoreElement();
    }

    @Override
    @SneakyThrows
    public Single<GetConfigurationDataResponse32> getConfigurationData32() {
        return Single.just(new GetConfigurationDataResponse32(new byte[]{}));
    }

    @Override
    @SneakyThrows
    public Single<GetConfigurationDataResponse42> getConfigurationData42() {
        return Single.just(new GetConfigurationDataResponse42(new byte[]{}));
    }

    @Override
    public Completable setConfigurationData32(SetConfigurationDataRequest32 request) {
        return getUnsupportedOperationSingle().ignoreElement();
    }

    @Override
    public Completable setConfigurationData42(SetConfigurationDataRequest42 request) {
        return getUnsupportedOperationSingle().ignoreElement();
    }

    private LRFMeasurementsResponse getRandomLRFMeasurementsResponse() {
        Random random = new Random();
        // nextInt(500) + 10 gives distances from 10 to 509, the angles run from 0 to 359, and
        // nextInt(121) - 60 gives inclines from -60 to 60.
        short distanceFirst = (short) (random.nextInt(500) + 10);
        short distanceSecond = (short) (random.nextInt(500) + 10);
        short distanceThird = (short) (random.nextInt(500) + 10);
        short angleFirst = (short) (random.nextInt(360));
        short angleSecond = (short) (random.nextInt(360));
        short angleThird = (short) (random.nextInt(360));
        byte inclineAngleFirst = (byte) (random.nextInt(121) - 60);
        byte inclineAngleSecond = (byte) (random.nextInt(121) - 60);
        byte inclineAngleThird = (byte) (random.nextInt(121) - 60);
        return new LRFMeasurementsResponse(
                distanceFirst, angleFirst, inclineAngleFirst,
                distanceSecond, angleSecond, inclineAngleSecond,
                distanceThird, angleThird, inclineAngleThird
        );
    }

    /**
     * Waits one second on RxJava's computation scheduler before failing, and the method reference
     * creates a fresh exception for each subscriber.
     */
    private <T> Single<T> getUnsupportedOperationSingle() {
        return Single.timer(1000, TimeUnit.MILLISECONDS).flatMap(aLong ->
                Single.error(OperationUnsupportedByDemoDeviceException::new)
        );
    }

    private GetBallisticDataResponse getBallisticDataResponse() throws NonSucessStatusCodeException, InvalidChecksumException {
        return new GetBallisticDataResponse(new byte[]{});
    }
}
