/*
 * Declares the calculator API as one set of methods for each variant named G1, G7 and Sacchi: a
 * GEE value and two BC values returned as DoubleResult, reticle lines and an automatic zero
 * distance returned as ReticleOutput, and a full CalculationResult. The BC methods need a BCModel
 * beside the InputModel, and the reticle methods need a list of correction factors plus one
 * double. The interface holds no state, so its calls need no particular order.
 */
package com.pelberio.ballisticcore;

import java.util.List;

public interface BallisticCalculator {

    DoubleResult calculateGEEForG1(final InputModel model);

    DoubleResult calculateBCForG1(final InputModel inputModel, final BCModel bcModel);

    DoubleResult calculateBCWithElevationForG1(final InputModel inputModel, final BCModel bcModel);

    DoubleResult calculateGEEForG7(final InputModel model);

    DoubleResult calculateBCForG7(final InputModel inputModel, final BCModel bcModel);

    DoubleResult calculateBCWithElevationForG7(final InputModel inputModel, final BCModel bcModel);

    DoubleResult calculateGEEForSacchi(final InputModel model);

    DoubleResult calculateBCForSacchi(final InputModel inputModel, final BCModel bcModel);

    DoubleResult calculateBCWithElevationForSacchi(final InputModel inputModel, final BCModel bcModel);

    ReticleOutput calculateReticleLinesForG1(final InputModel model, final List<Double> correctionFactors, final double moa);

    ReticleOutput calculateAutomaticZeroDistanceForG1(final InputModel model, final List<Double> correctionFactors, final double maximumDistance);

    ReticleOutput calculateReticleLinesForG7(final InputModel model, final List<Double> correctionFactors, final double moa);

    ReticleOutput calculateAutomaticZeroDistanceForG7(final InputModel model, final List<Double> correctionFactors, final double maximumDistance);

    ReticleOutput calculateReticleLinesForSacchi(final InputModel model, final List<Double> correctionFactors, final double maximumDistance);

    ReticleOutput calculateAutomaticZeroDistanceForSacchi(final InputModel model, final List<Double> correctionFactors, final double maximumDistance);

    CalculationResult calculateG1(final InputModel model);

    CalculationResult calculateG7(final InputModel model);

    CalculationResult calculateSacchi(final InputModel model);

    /**
     * The contract fixes only the signature: one query value x and two points given as x0, x1 and
     * y0, y1; what happens when x0 equals x1 is left to the implementation.
     */
    double linearInterpolation(double x, double x0, double x1, double y0, double y1);
}
