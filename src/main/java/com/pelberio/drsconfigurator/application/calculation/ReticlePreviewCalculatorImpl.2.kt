package com.pelberio.drsconfigurator.application.calculation

import com.pelberio.ballisticcore.CalculationItem
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationItem
import kotlin.math.ceil
import kotlin.math.floor

fun List<CalculationItem>.toReticlePreviewCalculationItems(
    minimumDistance: Double,
    maximumDistance: Double,
    reticleLineMinimumDisplayableVerticalPosition: Double,
    reticleLineMaximumDisplayableVerticalPosition: Double
): List<ReticlePreviewCalculationItem> =
    map { it.toReticlePreviewCalculationItem() }
        .filter {
            it.isValidForPreview(
                minimumDistance,
                maximumDistance,
                reticleLineMinimumDisplayableVerticalPosition,
                reticleLineMaximumDisplayableVerticalPosition
            )
        }
        .distinctBy { it.distance }
        .sortedBy { it.distance }

fun CalculationItem.toReticlePreviewCalculationItem() =
    ReticlePreviewCalculationItem(
        energie = energie,
        distance = distance,
        totalClicks = totalClicks,
        vges = vges,
        time = time
    )

fun ReticlePreviewCalculationItem.isValidForPreview(
    minimumDistance: Double,
    maximumDistance: Double,
    reticleLineMinimumDisplayableVerticalPosition: Double,
    reticleLineMaximumDisplayableVerticalPosition: Double
) =
    ceil(distance) >= minimumDistance
            && floor(distance) <= maximumDistance
            && reticleLineVerticalPosition in reticleLineMinimumDisplayableVerticalPosition..reticleLineMaximumDisplayableVerticalPosition
