/*
 * Turns the app state stream into a view item that says which settings fragment version to show,
 * based on the subtype of the current device settings.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.application.device.deviceSettings
import com.pelberio.drsconfigurator.application.extensions.filterNotEmpty
import com.pelberio.drsconfigurator.application.root.AppState
import com.pelberio.drsconfigurator.domain.configuration.settings.DeviceSettings
import com.pelberio.drsconfigurator.application.cleanState.state.select
import io.reactivex.Observable

class DeviceSettingsViewModel(appState: Observable<AppState>) : BaseViewModel() {
    /**
     * filterNotEmpty runs before map, so create only ever receives a DeviceSettings value.
     */
    val viewItem = appState
        .select { it.deviceSettings }
        .filterNotEmpty()
        .map { DeviceSettingsViewItem.create(it) }

    data class DeviceSettingsViewItem(
        val deviceSettingsType: DeviceSettingsType
    ) {
        companion object {
            /**
             * The when has no else branch, so a new DeviceSettings subtype needs a matching branch
             * here and a new DeviceSettingsType value.
             */
            fun create(settings: DeviceSettings) = DeviceSettingsViewItem(
                when (settings) {
                    is DeviceSettings.DeviceSettingsV1 -> DeviceSettingsType.V1
                    is DeviceSettings.DeviceSettingsV2 -> DeviceSettingsType.V2
                }
            )
        }
    }

    enum class DeviceSettingsType {
        V1,
        V2
    }
}
