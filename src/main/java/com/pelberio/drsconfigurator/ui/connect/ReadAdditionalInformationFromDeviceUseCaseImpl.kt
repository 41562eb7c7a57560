/*
 * Placeholder that never reads from the connection and immediately returns a response whose
 * optional additional information is empty.
 */
package com.pelberio.drsconfigurator.ui.connect

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.business.bluetooth.connection.DigitalScopeBluetoothConnection
import com.pelberio.shared.ui.connect.ReadAdditionalInformationFromDeviceUseCase
import io.reactivex.Single

class ReadAdditionalInformationFromDeviceUseCaseImpl :
        ReadAdditionalInformationFromDeviceUseCase<DigitalScopeBluetoothConnection> {

    override fun execute(connection: DigitalScopeBluetoothConnection): Single<ReadAdditionalInformationFromDeviceUseCase.Response> {
        val response = ReadAdditionalInformationFromDeviceUseCase.Response(Optional.empty())
        // Single.just emits on subscription without any device I/O or scheduler hop.
        return Single.just<ReadAdditionalInformationFromDeviceUseCase.Response>(response)
    }
}
