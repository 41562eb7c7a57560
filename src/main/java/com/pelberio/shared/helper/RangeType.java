/*
 * Names three kinds of range: greater than, smaller than, and between.
 */
package com.pelberio.shared.helper;

public enum RangeType {
    GreaterThan, SmallerThan, Between
}
