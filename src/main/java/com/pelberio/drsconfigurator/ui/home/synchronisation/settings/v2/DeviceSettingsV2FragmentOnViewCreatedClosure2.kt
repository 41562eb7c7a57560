package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeviceSettingsV2FragmentOnViewCreatedClosure2(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        DeviceSettingsV2ViewModel::class.java,
        "onTiltMessageChanged",
        "onTiltMessageChanged(Lcom/pelberio/drsconfigurator/domain/configuration/settings/v2/TiltMessage;)V",
        0
    ), Function1<TiltMessage, Unit> {
    override fun invoke(p0: TiltMessage) = (receiver as DeviceSettingsV2ViewModel).onTiltMessageChanged(
        p0
    )
}
