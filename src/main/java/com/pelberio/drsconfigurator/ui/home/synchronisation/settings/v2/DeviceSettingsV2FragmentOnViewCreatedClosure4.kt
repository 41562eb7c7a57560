package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeviceSettingsV2FragmentOnViewCreatedClosure4(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        DeviceSettingsV2ViewModel::class.java,
        "onAdaptiveBrightnessChanged",
        "onAdaptiveBrightnessChanged(Lcom/pelberio/drsconfigurator/domain/configuration/settings/v2/AdaptiveBrightness;)V",
        0
    ), Function1<AdaptiveBrightness, Unit> {
    override fun invoke(p0: AdaptiveBrightness) =
        (receiver as DeviceSettingsV2ViewModel).onAdaptiveBrightnessChanged(
            p0
        )
}
