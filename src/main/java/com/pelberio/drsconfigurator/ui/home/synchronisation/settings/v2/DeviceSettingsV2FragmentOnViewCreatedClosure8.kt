package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeviceSettingsV2FragmentOnViewCreatedClosure8(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        DeviceSettingsV2ViewModel::class.java,
        "onSlot1Changed",
        "onSlot1Changed(Lcom/pelberio/drsconfigurator/domain/configuration/settings/v2/SlotType;)V",
        0
    ), Function1<SlotType, Unit> {
    override fun invoke(p0: SlotType) = (receiver as DeviceSettingsV2ViewModel).onSlot1Changed(
        p0
    )
}
