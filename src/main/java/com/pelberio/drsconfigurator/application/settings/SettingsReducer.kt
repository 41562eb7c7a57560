/*
 * Maps each settings event onto the matching AppState edit helper and returns the result.
 */
package com.pelberio.drsconfigurator.application.settings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer

class SettingsReducer : Reducer<AppState, Event>
{
	override fun reduce(state : AppState, event : Event) : AppState
	{
		var newState = state

		// Events not listed here, such as other features' events, fall through, and the state is
		// returned unchanged.
		when (event)
		{
			is SettingsEvents.ShowRequested ->
				newState = newState.editMeasurementSystem()

			is SettingsEvents.ConfirmRequested ->
				newState = newState.confirmEditingMeasurementSystem()

			is SettingsEvents.DiscardRequested ->
				newState = newState.discardEditingMeasurementSystem()

			is SettingsEvents.ChangeEditingMeasurementSystemRequested ->
				newState = newState.changeEditingMeasurementSystem(event.measurementSystem)
		}

		return newState
	}
}
