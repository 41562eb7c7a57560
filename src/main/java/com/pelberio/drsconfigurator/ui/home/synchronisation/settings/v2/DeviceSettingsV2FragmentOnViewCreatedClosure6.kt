package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeviceSettingsV2FragmentOnViewCreatedClosure6(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        DeviceSettingsV2ViewModel::class.java,
        "onPointTypeChanged",
        "onPointTypeChanged(Lcom/pelberio/drsconfigurator/domain/configuration/settings/v2/PointType;)V",
        0
    ), Function1<PointType, Unit> {
    override fun invoke(p0: PointType) = (receiver as DeviceSettingsV2ViewModel).onPointTypeChanged(
        p0
    )
}
