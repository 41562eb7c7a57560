/*
 * Lets a TiltMessage change be reported through a plain function type, delivering it to the view
 * model's tilt-message handler.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage

internal class TiltMessageChangeListener(private val receiver: Any?) : Function1<TiltMessage, Unit> {
    override fun invoke(tiltMessage: TiltMessage) = (receiver as DeviceSettingsV2ViewModel).onTiltMessageChanged(
        tiltMessage
    )
}
