/*
 * Lists the calibration sections and the save button in a RecyclerView. Each view item emitted by
 * the view model shows or hides the warning banner and replaces the adapter's items. Item clicks
 * go back to the view model, which turns them into dispatched events.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.databinding.FragmentConfigNavigationBinding
import com.pelberio.shared.ui.configuration.navigation.ConfigurationNavigationAdapter
import com.pelberio.shared.ui.extensions.show

class CalibrationNavigationFragment : BaseFragment<CalibrationNavigationViewModel>() {

    private lateinit var binding: FragmentConfigNavigationBinding

    override fun onCreateViewModel() = CalibrationNavigationViewModel(
        appState = applicationController.appState,
        eventDispatcher = applicationController.eventDispatcher,
        navigationActionStream = applicationController.navigationActionStream,
        resourceProvider = applicationController.resourceProvider
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_navigation, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvNavigationItems.layoutManager = LinearLayoutManager(activity)
        // A new adapter is created for each view so it is bound to the current RecyclerView. The
        // click listener forwards only the item and ignores the second argument.
        val adapter = ConfigurationNavigationAdapter()
        adapter.setOnItemClickListener { item, _ ->
            viewModel.onNavigationViewItemClicked(item)
        }
        binding.rvNavigationItems.adapter = adapter

        // render is bound to this fragment. Each app state emission that still has an editing
        // calibration redraws both the warning and the list.
        viewModel.viewItem.render(this) {
            binding.rlWarning.show(it.isWarningShown)
            // Items are passed as a new ArrayList built from the view item's list.
            adapter.setItems(ArrayList(it.navigationItems))
        }
    }
}
