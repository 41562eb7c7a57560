package com.pelberio.drsconfigurator.application.settings

import com.pelberio.shared.application.cleanState.dispatching.NavigationAction

class SettingsNavigationActions
{
	object Show : NavigationAction

	object Dismiss : NavigationAction
}
