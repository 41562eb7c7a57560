/*
 * Plugs the settings feature into the app by supplying its reducer and two event handlers.
 * SaveSettings gets the shared state provider and the user settings manager, and DismissSettings
 * gets the navigation dispatcher.
 */
package com.pelberio.drsconfigurator.application.settings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.application.settings.useCases.DismissSettings
import com.pelberio.drsconfigurator.application.settings.useCases.SaveSettings
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationActionDispatcher
import com.pelberio.drsconfigurator.application.cleanState.feature.FeatureModule
import com.pelberio.drsconfigurator.application.cleanState.reducer.Reducer
import com.pelberio.drsconfigurator.application.cleanState.useCase.EventHandlerUseCase
import com.pelberio.shared.business.usersettings.UserSettingsManager
import io.reactivex.Observable

class SettingsModule(
	private val stateProvider: () -> Observable<AppState>,
	private val navigationActionDispatcher: NavigationActionDispatcher,
	private val settingsManager: UserSettingsManager) : FeatureModule<AppState>
{
	/**
	 * A getter, so each read builds new handler instances rather than returning one stored list.
	 */
	override val eventHandlers: Iterable<EventHandlerUseCase> get() = listOf(SaveSettings(stateProvider, settingsManager), DismissSettings(navigationActionDispatcher))

	/**
	 * Each read also builds a new reducer, which is harmless because SettingsReducer holds no
	 * fields.
	 */
	override val reducer: Reducer<AppState, Event> get() = SettingsReducer()
}
