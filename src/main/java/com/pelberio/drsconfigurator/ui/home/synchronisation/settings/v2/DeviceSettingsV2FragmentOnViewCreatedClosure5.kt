package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.WindForceV2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeviceSettingsV2FragmentOnViewCreatedClosure5(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        DeviceSettingsV2ViewModel::class.java,
        "onWindForceChanged",
        "onWindForceChanged(Lcom/pelberio/drsconfigurator/domain/configuration/settings/v2/WindForceV2;)V",
        0
    ), Function1<WindForceV2, Unit> {
    override fun invoke(p0: WindForceV2) = (receiver as DeviceSettingsV2ViewModel).onWindForceChanged(
        p0
    )
}
