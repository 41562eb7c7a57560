/*
 * Runs BallisticCore with the preview input model and turns its output into reticle preview rows
 * and a maximum correctable distance. The zero range sets the lower bound of kept distances and
 * its interval-aligned value sets the upper bound, while screen bounds limit the vertical line
 * position. The distance limit comes from the full, unfiltered result by finding where totalClicks
 * first crosses a pixel threshold. Any calculator error code or thrown exception yields
 * ReticlePreviewCalculationResult.Error.
 */
package com.pelberio.drsconfigurator.application.calculation

import at.solvonex.mobile.csslib.log.Log

import com.pelberio.ballisticcore.BallisticCalculator
import com.pelberio.ballisticcore.CalculationItem
import com.pelberio.ballisticcore.ErrorCode
import com.pelberio.drsconfigurator.domain.calculation.MaximumCorrectableDistance
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationItem
import com.pelberio.drsconfigurator.domain.calculation.ReticlePreviewCalculationResult
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

import kotlin.math.ceil
import kotlin.math.floor

/**
 * interval doubles as the calculator's point spacing and alignment step; the pixel values are
 * compared directly with totalClicks.
 */
class ReticlePreviewCalculatorImpl(
        private val interval: Double,
        private val intervalOffset: Double,
        private val reticleLineMinimumDisplayableVerticalPosition: Double,
        private val reticleLineMaximumDisplayableVerticalPosition: Double,
        private val maximumCorrectableDistancePixels: Double,
        private val ballisticCalculator: BallisticCalculator,
) : ReticlePreviewCalculator {

    override fun calculateReticlePreview(
            calibration: BallisticCalibrationState,
            measurementSystem: MeasurementSystem,
    ): ReticlePreviewCalculationResult = try {
        val zeroRange = calibration.zeroRangeDistance.get(measurementSystem).toDouble()

        // Get the starting distance for the reticle preview: the zero range distance rounded up to the next
        // distance interval, shifted by the interval offset.
        val zeroRangeAlignedToInterval = intervalOffset + ceil(zeroRange / interval) * interval

        val inputModel = calibration.toReticlePreviewCalculationInputModel(measurementSystem, interval)
        val ballisticResult = ballisticCalculator.calculate(inputModel, calibration.calculationModel)

        // Any code other than NONE is logged at debug level and returned as Error without reading
        // the items.
        if (ballisticResult.errorCode != ErrorCode.NONE) {
            Log.d(this, "Can't calculate the ballistic table. BallisticCore returned the error code: ${ballisticResult.errorCode.name}")
            ReticlePreviewCalculationResult.Error
        } else {
            val ballisticTable = ballisticResult.calculationItems.toReticlePreviewCalculationItems(
                    zeroRange,
                    zeroRangeAlignedToInterval,
                    reticleLineMinimumDisplayableVerticalPosition,
                    reticleLineMaximumDisplayableVerticalPosition
            )

            val maximumCorrectableDistance = ballisticResult.calculationItems.toMaximumCorrectableDistance(measurementSystem)

            ReticlePreviewCalculationResult.Success(ballisticTable, maximumCorrectableDistance)
        }
    } catch (e: Exception) {
        // Catches any Exception from conversion, calculation or mapping, including last() on an
        // empty item list.
        Log.e(this, "Error while calculating energy table", e)
        ReticlePreviewCalculationResult.Error
    }

    private fun List<CalculationItem>.toMaximumCorrectableDistance(
            measurementSystem: MeasurementSystem,
    ): MaximumCorrectableDistance {
        // Pairs are (0,1), (1,2), and so on; drop(1) skips the first, so the search starts at
        // items 1 and 2. Example: totals 10, 20, 35 and threshold 30 match the pair (20, 35).
        val approximation = zipWithNext()
                .drop(1)
                .firstOrNull { (prev, curr) -> prev.totalClicks < maximumCorrectableDistancePixels && maximumCorrectableDistancePixels <= curr.totalClicks }
        // The threshold and the two click totals and distances of the matching pair go to
        // linearInterpolation.
        val interpolatedValue = approximation?.let { (prev, curr) ->
            ballisticCalculator.linearInterpolation(
                    maximumCorrectableDistancePixels,
                    prev.totalClicks,
                    curr.totalClicks,
                    prev.distance,
                    curr.distance,
            )
        }

        // With no crossing, including lists of under three items, the last item's distance is
        // used.
        return MaximumCorrectableDistance.value((interpolatedValue ?: last().distance).toBigDecimal(), measurementSystem)
    }

}

/**
 * distinctBy keeps the first item per distance in calculator order, then the rows are sorted
 * ascending by distance.
 */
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
        energy = energie,
        distance = distance,
        reticleLineVerticalPosition = totalClicks,
        velocity = vges,
        timeInSeconds = time
    )

/**
 * ceil and floor widen the distance bounds by under one unit: 99.4 passes a minimum of 100, and
 * 100.6 passes a maximum of 100. The vertical range includes both ends.
 */
fun ReticlePreviewCalculationItem.isValidForPreview(
    minimumDistance: Double,
    maximumDistance: Double,
    reticleLineMinimumDisplayableVerticalPosition: Double,
    reticleLineMaximumDisplayableVerticalPosition: Double
) =
    ceil(distance) >= minimumDistance
            && floor(distance) <= maximumDistance
            && reticleLineVerticalPosition in reticleLineMinimumDisplayableVerticalPosition..reticleLineMaximumDisplayableVerticalPosition
