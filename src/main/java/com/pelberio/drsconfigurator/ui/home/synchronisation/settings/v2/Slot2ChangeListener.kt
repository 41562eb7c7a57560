/*
 * Does the same forwarding as the first-slot listener, but routes the SlotType to the view model's
 * second-slot handler.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType

internal class Slot2ChangeListener(private val receiver: Any?) : Function1<SlotType, Unit> {
    override fun invoke(slotType: SlotType) = (receiver as DeviceSettingsV2ViewModel).onSlot2Changed(
        slotType
    )
}
