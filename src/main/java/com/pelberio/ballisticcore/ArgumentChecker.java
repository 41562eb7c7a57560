/*
 * Guards against null arguments by throwing IllegalArgumentException; only null is rejected, so an
 * empty correction-factor list or out-of-range model values pass through.
 */
package com.pelberio.ballisticcore;

import java.util.List;

final class ArgumentChecker {

    public static void checkModelInput(InputModel model) {
        if (model == null) {
            throw new IllegalArgumentException("NativeModelInput must not be null");
        }
    }

    public static void checkCorrectionFactors(List<Double> correctionFactors) {
        if (correctionFactors == null) {
            throw new IllegalArgumentException("CorrectionFactors must not be null");
        }
    }
}
