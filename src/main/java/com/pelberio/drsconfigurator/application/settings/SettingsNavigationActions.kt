/*
 * Navigation actions for showing and dismissing settings.
 */
package com.pelberio.drsconfigurator.application.settings

import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction

class SettingsNavigationActions
{
	object Show : NavigationAction

	object Dismiss : NavigationAction
}
