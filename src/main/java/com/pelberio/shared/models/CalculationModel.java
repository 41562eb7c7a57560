/*
 * Only G7 makes BaseAmmunition use the separate G7 coefficient; G1 uses the standard one.
 */
package com.pelberio.shared.models;

public enum CalculationModel {
    G1, G7
}
