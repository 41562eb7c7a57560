/*
 * Carries eight public final values, set once in the constructor, that the BC methods of
 * BallisticCalculator take beside an InputModel; nothing is validated, converted or defaulted
 * here, so unitSystem may be null.
 */
package com.pelberio.ballisticcore;

public final class BCModel {

    public final double muzzleV1;
    public final double muzzleV2;
    public final double relativeElevationOffset;
    public final double referenceBallisticCoefficient;
    public final double mptsDistance;
    public final double airPressure;
    public final double temp;
    public final UnitSystem unitSystem;

    /**
     * Arguments are positional and seven are doubles, so swapping two still compiles and only
     * shows up as wrong results.
     */
    public BCModel(double muzzleV1, double muzzleV2, double relativeElevationOffset, double referenceBallisticCoefficient,
                   double mptsDistance, double airPressure, double temp, UnitSystem unitSystem) {
        this.muzzleV1 = muzzleV1;
        this.muzzleV2 = muzzleV2;
        this.relativeElevationOffset = relativeElevationOffset;
        this.referenceBallisticCoefficient = referenceBallisticCoefficient;
        this.mptsDistance = mptsDistance;
        this.airPressure = airPressure;
        this.temp = temp;
        this.unitSystem = unitSystem;
    }
}
