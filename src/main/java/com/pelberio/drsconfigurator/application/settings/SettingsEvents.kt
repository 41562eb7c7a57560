/*
 * Settings events for SettingsReducer: show, confirm and discard requests, and one carrying a
 * newly chosen measurement system.
 */
package com.pelberio.drsconfigurator.application.settings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem

class SettingsEvents
{
	object ShowRequested : Event

	object ConfirmRequested : Event

	object DiscardRequested : Event

	data class ChangeEditingMeasurementSystemRequested(val measurementSystem: MeasurementSystem) : Event
}
