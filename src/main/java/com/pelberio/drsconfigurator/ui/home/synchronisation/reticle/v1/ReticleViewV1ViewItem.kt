/*
 * Holds everything one reticle preview needs for V1 devices: the image resource, the calculation
 * rows, the V1 device settings, the measurement system and the providers for text and line images.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.v1

import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationItem
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.ReticleViewItem
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.lineImage.ReticleLineImageProvider
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.resource.ResourceProvider

/**
 * As a data class, equals and copy cover all six properties, the two providers included.
 */
data class ReticleViewV1ViewItem(
    override val imageResId: Int,
    val calculationItems: List<ReticlePreviewCalculationItem>,
    val deviceSettings: DeviceSettings.DeviceSettingsV1,
    val measurementSystem: MeasurementSystem,
    val resourceProvider: ResourceProvider,
    val reticleLineImageProvider: ReticleLineImageProvider
) : ReticleViewItem
