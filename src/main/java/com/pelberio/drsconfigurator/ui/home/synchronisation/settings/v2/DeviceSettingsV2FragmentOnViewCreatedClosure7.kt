package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.StrokeWidthV2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeviceSettingsV2FragmentOnViewCreatedClosure7(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        DeviceSettingsV2ViewModel::class.java,
        "onStrokeWidthChanged",
        "onStrokeWidthChanged(Lcom/pelberio/drsconfigurator/domain/configuration/settings/v2/StrokeWidthV2;)V",
        0
    ), Function1<StrokeWidthV2, Unit> {
    override fun invoke(p0: StrokeWidthV2) =
        (receiver as DeviceSettingsV2ViewModel).onStrokeWidthChanged(
            p0
        )
}
