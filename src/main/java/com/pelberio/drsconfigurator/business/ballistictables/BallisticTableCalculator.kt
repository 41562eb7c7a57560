/*
 * Computes one ballistic table of a given type from a device's state; the result carries the table
 * together with a code that marks it as usable or failed.
 */
package com.pelberio.drsconfigurator.business.ballistictables

import com.pelberio.drsconfigurator.application.device.DeviceState
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableCalculationResult
import com.pelberio.drsconfigurator.models.ballistictable.BallisticTableType

interface BallisticTableCalculator {

    fun calculate(deviceState: DeviceState, ballisticTableType: BallisticTableType): BallisticTableCalculationResult
}
