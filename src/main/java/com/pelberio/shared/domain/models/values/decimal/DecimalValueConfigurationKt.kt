@file:JvmName("DecimalValueConfigurationKt")

package com.pelberio.shared.domain.models.values.decimal

import com.pelberio.shared.domain.models.shared.scale
import java.math.BigDecimal

/**
 *  Converts a nullable [BigDecimal] value into a scaled [BigDecimal] according to the
 *  provided [DecimalValueConfiguration]. If the value is null, the method returns the
 *  default value defined in the configuration.
 *
 *  @param configuration The configuration specifying the default value and scaling rules.
 *  @return A scaled [BigDecimal] value, or the configuration's default value.
 */
fun BigDecimal?.applyConfiguration(configuration: DecimalValueConfiguration): BigDecimal = this?.scale(configuration.scaling) ?: configuration.defaultValue
