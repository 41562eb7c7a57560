/*
 * AppState helpers for a two-stage measurement system edit: a draft is seeded from the current
 * value, changed freely, and then either dropped or copied into measurementSystem, with each step
 * returning a copy.
 */
package com.pelberio.drsconfigurator.application.settings

import at.solvonex.mobile.csslib.utils.Optional
import com.pelberio.drsconfigurator.application.extensions.toOptional
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

fun AppState.editMeasurementSystem() = copy(
	editingMeasurementSystem = measurementSystem.toOptional()
)

fun AppState.changeEditingMeasurementSystem(measurementSystem: MeasurementSystem) = copy(
	editingMeasurementSystem = measurementSystem.toOptional()
)

fun AppState.discardEditingMeasurementSystem() = copy(
	editingMeasurementSystem = Optional.empty()
)

fun AppState.changeMeasurementSystem(measurementSystem: MeasurementSystem) = copy(
	measurementSystem = measurementSystem
)

/**
 * Commits the draft only if one exists; otherwise, for example on confirm before show, the same
 * state returns, and after a commit the draft stays set.
 */
fun AppState.confirmEditingMeasurementSystem() : AppState
{
	val editingMeasurementSystem = editingMeasurementSystem.getOrNull()
	return if (editingMeasurementSystem != null) changeMeasurementSystem(editingMeasurementSystem) else this
}
