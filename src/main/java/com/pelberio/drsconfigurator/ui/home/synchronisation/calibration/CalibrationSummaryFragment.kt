/*
 * Shows the device calibration summary as a key-value list. The view model is built from the
 * application controller's state and resource provider, and the shared result-configuration layout
 * is inflated. Once the view exists, viewItem is rendered, and each emission puts a new adapter
 * holding the latest items into the list.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.databinding.FragmentResultConfigurationBinding
import com.pelberio.shared.ui.base.adapter.KeyValueListAdapter
import com.pelberio.shared.ui.base.custom.CustomListLayout

class CalibrationSummaryFragment : BaseFragment<CalibrationSummaryViewModel>() {

    private lateinit var binding: FragmentResultConfigurationBinding

    override fun onCreateViewModel(): CalibrationSummaryViewModel =
        CalibrationSummaryViewModel(applicationController.appState, applicationController.resourceProvider)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        // Passing false leaves attaching to the fragment system, which adds the returned root
        // itself.
        binding = FragmentResultConfigurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewItem.render(this) {
            // Each emission builds a new adapter instead of changing the old one, so the list
            // always matches the latest view item.
            val adapter = KeyValueListAdapter().apply { setItems(ArrayList(it.items)) }
            (binding.llResultScreenConfigurationList as? CustomListLayout)?.setAdapter(adapter, true)
        }
    }
}
