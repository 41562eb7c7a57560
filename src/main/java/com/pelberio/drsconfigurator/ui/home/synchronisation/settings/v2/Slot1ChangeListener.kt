/*
 * Exposes the view model's first-slot handler as a SlotType function; each invocation casts the
 * receiver and forwards the slot.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType

internal class Slot1ChangeListener(private val receiver: Any?) : Function1<SlotType, Unit> {
    override fun invoke(slotType: SlotType) = (receiver as DeviceSettingsV2ViewModel).onSlot1Changed(
        slotType
    )
}
