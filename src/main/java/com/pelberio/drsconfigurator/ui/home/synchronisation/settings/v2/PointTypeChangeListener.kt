/*
 * Turns the receiver into a PointType callback that forwards every selection to the settings view
 * model's point-type handler.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType

internal class PointTypeChangeListener(private val receiver: Any?) : Function1<PointType, Unit> {
    override fun invoke(pointType: PointType) = (receiver as DeviceSettingsV2ViewModel).onPointTypeChanged(
        pointType
    )
}
