package com.pelberio.shared.domain.models.values.decimal

import java.math.BigDecimal

/**
 * Represents an abstract decimal value with an associated configuration.
 * Used to define and validate decimal values in a domain-specific manner.
 *
 * This interface must be implemented by classes representing decimal values
 * and encapsulates their configuration as well as a method for validation.
 */
interface DecimalValue {

    /**
     * @property configuration contains the configuration settings for this decimal value, including
     * its unit, range, default value, and scaling details.
     */
    val configuration: DecimalValueConfiguration

    /**
     * Represents the underlying numeric value of this DecimalValue as a [BigDecimal].
     */
    val value: BigDecimal

    /**
     * Determines whether the current value adheres to the defined validation constraints.
     *
     * This method validates the value against the range provided in the
     * [DecimalValueConfiguration]. Without a range every value is valid.
     *
     * @return `true` if the value satisfies the configuration rules, `false` otherwise.
     */
    fun isValid(): Boolean = configuration.isValueValid(value)
}
