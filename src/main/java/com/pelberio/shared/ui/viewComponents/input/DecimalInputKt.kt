/*
 * Builds a DecimalInputViewItem from a domain decimal value, either a measurement value
 * interpreted in a given measurement system or a plain decimal value. The display text, unit,
 * error text and digit limits come from the values-package helpers, and the enabled and visible
 * flags default to true.
 */
@file:JvmName("DecimalInputKt")

package com.pelberio.shared.ui.viewComponents.input

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.values.getMaxFractionDigits
import com.pelberio.shared.ui.values.getMaxIntegerDigits
import com.pelberio.shared.ui.values.maxFractionDigits
import com.pelberio.shared.ui.values.maxIntegerDigits
import com.pelberio.shared.ui.values.toDisplayUnit
import com.pelberio.shared.ui.values.toDisplayValidationErrorText
import com.pelberio.shared.ui.values.toDisplayValue

/**
 * The same measurement system is passed to every conversion, so the value, unit, error text and
 * digit limits all describe one system. Error text is shown only when isValid returns false for
 * that system.
 */
fun DecimalMeasurementValue.toDecimalInputViewItem(
  title: String,
  measurementSystem: MeasurementSystem,
  resourceProvider: ResourceProvider,
  isEnabled: Boolean = true,
  isVisible: Boolean = true,
): DecimalInputViewItem =
  DecimalInputViewItem(
    title = title,
    value = toDisplayValue(measurementSystem),
    valueUnit = toDisplayUnit(measurementSystem, resourceProvider),
    isErrorTextVisible = isValid(measurementSystem).not(),
    errorText = toDisplayValidationErrorText(measurementSystem, resourceProvider),
    isEnabled = isEnabled,
    isVisible = isVisible,
    maximumIntegerDigits = getMaxIntegerDigits(measurementSystem),
    maximumFractionDigits = getMaxFractionDigits(measurementSystem),
  )

/**
 * Unlike the measurement variant, the digit limits come from the maxIntegerDigits and
 * maxFractionDigits properties rather than per-system getters.
 */
fun DecimalValue.toDecimalInputViewItem(
  title: String,
  resourceProvider: ResourceProvider,
  isEnabled: Boolean = true,
  isVisible: Boolean = true
): DecimalInputViewItem =
  DecimalInputViewItem(
    title = title,
    value = toDisplayValue(),
    valueUnit = toDisplayUnit(resourceProvider),
    isErrorTextVisible = isValid().not(),
    errorText = toDisplayValidationErrorText(resourceProvider),
    isEnabled = isEnabled,
    isVisible = isVisible,
    maximumIntegerDigits = maxIntegerDigits,
    maximumFractionDigits = maxFractionDigits
  )
