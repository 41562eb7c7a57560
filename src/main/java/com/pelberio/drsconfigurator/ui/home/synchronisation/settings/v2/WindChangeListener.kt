/*
 * Forwards each Wind value to the settings view model, casting the untyped receiver on every call.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.Wind

internal class WindChangeListener(private val receiver: Any?) : Function1<Wind, Unit> {
    override fun invoke(wind: Wind) = (receiver as DeviceSettingsV2ViewModel).onWindChanged(wind)
}
