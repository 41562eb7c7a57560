/*
 * Wraps an untyped receiver as a one-argument function that forwards each adaptive-brightness
 * value to the settings view model.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness

internal class AdaptiveBrightnessChangeListener(private val receiver: Any?) : Function1<AdaptiveBrightness, Unit> {
    /**
     * The receiver is cast on each call, not at construction, so a wrong or null receiver fails
     * only here.
     */
    override fun invoke(adaptiveBrightness: AdaptiveBrightness) =
        (receiver as DeviceSettingsV2ViewModel).onAdaptiveBrightnessChanged(
            adaptiveBrightness
        )
}
