/*
 * Declares one operation that combines a device state, a calculation response, a configuration
 * response and a sync date into a sealed result: either an updated device or an error.
 */
package com.pelberio.drsconfigurator.business.deviceconfiguration

import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.business.drs.result.CalculationResponse
import com.pelberio.drsconfigurator.business.drs.result.ConfigurationResponse
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import java.util.Date

interface DeviceConfigurationUpdater {

    fun updateWithDataFromRifleScope(
        device: DeviceState,
        calculationResponse: CalculationResponse,
        configurationResponse: ConfigurationResponse,
        lastSyncDate: Date
    ): UpdateResult

    /**
     * Being sealed, a `when` over the result is exhaustive with only Success and Error as cases.
     */
    sealed class UpdateResult {
        /**
         * measurementSystem is nullable, so callers must handle a success that carries no
         * measurement system.
         */
        data class Success(
            val updatedDevice: DeviceState, val measurementSystem: MeasurementSystem?
        ) : UpdateResult()

        /**
         * A singleton carrying no detail, so callers cannot tell failure causes apart.
         */
        object Error : UpdateResult()
    }

}
