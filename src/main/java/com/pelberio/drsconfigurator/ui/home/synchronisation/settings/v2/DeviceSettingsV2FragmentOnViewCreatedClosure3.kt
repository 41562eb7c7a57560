package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.Wind
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeviceSettingsV2FragmentOnViewCreatedClosure3(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        DeviceSettingsV2ViewModel::class.java,
        "onWindChanged",
        "onWindChanged(Lcom/pelberio/drsconfigurator/domain/configuration/settings/v2/Wind;)V",
        0
    ), Function1<Wind, Unit> {
    override fun invoke(p0: Wind) = (receiver as DeviceSettingsV2ViewModel).onWindChanged(p0)
}
