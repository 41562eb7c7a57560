/*
 * Forwards each StrokeWidthV2 choice to the settings view model through a plain one-argument
 * function.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.StrokeWidthV2

internal class StrokeWidthChangeListener(private val receiver: Any?) : Function1<StrokeWidthV2, Unit> {
    /**
     * The receiver must be a DeviceSettingsV2ViewModel when this runs, or the cast throws.
     */
    override fun invoke(strokeWidth: StrokeWidthV2) =
        (receiver as DeviceSettingsV2ViewModel).onStrokeWidthChanged(
            strokeWidth
        )
}
