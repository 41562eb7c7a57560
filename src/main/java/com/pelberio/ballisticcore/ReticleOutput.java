/*
 * Result of a reticle or automatic-zero calculation: a list of ReticleLine values, a zero range
 * and an error code. The constructor fixes the lines and the range, and the calculator sets the
 * error code afterwards.
 */
package com.pelberio.ballisticcore;

import java.util.Arrays;
import java.util.List;

public class ReticleOutput {
    private ErrorCode errorCode;
    private List<ReticleLine> reticleLines;
    private double CalculationZeroRange;

    /**
     * A null array leaves reticleLines null rather than empty, so callers must check
     * getReticleLines for null.
     */
    ReticleOutput(double calculationZeroRange, ReticleLine[] lines) {
        if (lines != null)
        {
            this.reticleLines = Arrays.asList(lines);
        }
        else
        {
            this.reticleLines = null;
        }
        CalculationZeroRange = calculationZeroRange;
    }

    public List<ReticleLine> getReticleLines() {
        return reticleLines;
    }

    public double getCalculationZeroRange() {
        return CalculationZeroRange;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
