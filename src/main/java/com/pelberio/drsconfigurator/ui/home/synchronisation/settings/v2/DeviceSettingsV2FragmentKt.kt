/*
 * Exposes the settings grid of the device settings layout as a typed property, looked up from the
 * binding's root view on each access.
 */
@file:JvmName("DeviceSettingsV2FragmentKt")

package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import android.view.View
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.databinding.FragmentDeviceSettingsBinding
import com.pelberio.shared.ui.base.gridlayout.CustomAdapterProcessor

/**
 * The cast throws at runtime if no view has this id or the view is not a CustomAdapterProcessor.
 */
val FragmentDeviceSettingsBinding.customSettingsGrid: CustomAdapterProcessor
    get() = this.root.findViewById<View>(R.id.settingsGrid) as CustomAdapterProcessor
