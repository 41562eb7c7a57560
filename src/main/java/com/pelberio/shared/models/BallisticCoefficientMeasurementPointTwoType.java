/*
 * Whether the second measurement point is a velocity or an elevation.
 */
package com.pelberio.shared.models;

public enum BallisticCoefficientMeasurementPointTwoType {
    VELOCITY, ELEVATION
}
