/*
 * Shows the device settings screen as a container holding one child fragment, either the V1 or the
 * V2 settings fragment. The view model maps the app state to a settings type, and onViewCreated
 * renders that item by placing the matching fragment into the container through the child fragment
 * manager.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.extensions.replaceFragment
import com.pelberio.drsconfigurator.databinding.FragmentChildFragmentContainerBinding
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v1.DeviceSettingsV1Fragment
import com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2.DeviceSettingsV2Fragment

class DeviceSettingsFragment : BaseFragment<DeviceSettingsViewModel>() {
    private lateinit var binding: FragmentChildFragmentContainerBinding

    override fun onCreateViewModel(): DeviceSettingsViewModel =
        DeviceSettingsViewModel(applicationController.appState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        // Inflated with attachToParent set to false, because the framework adds the returned root
        // to the container itself.
        binding = FragmentChildFragmentContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewItem.render(this) {
            val fragment = when (it.deviceSettingsType) {
                DeviceSettingsViewModel.DeviceSettingsType.V1 -> DeviceSettingsV1Fragment()
                DeviceSettingsViewModel.DeviceSettingsType.V2 -> DeviceSettingsV2Fragment()
            }

            // Each time this block runs, it builds a fresh fragment and replaces whatever is in
            // fragmentContainer, even when the type has not changed.
            childFragmentManager.replaceFragment(fragment, R.id.fragmentContainer)
        }
    }
}
