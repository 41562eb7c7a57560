/*
 * Declares conversions of numeric values into Int16 and Int32 request fields, the 32-bit form
 * bounded by a given maximum.
 */
package com.pelberio.drsconfigurator.business.drs.data;

import java.math.BigDecimal;

public interface RequestDataConverter {
    Int16 getInt16(BigDecimal value);

    Int16 getInt16(double value);

    Int32 getIn32(BigDecimal value, double maxValue, String calculationValueName);
}
