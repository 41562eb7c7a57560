/*
 * Shows one calibration section inside a toolbar screen. The section comes from the
 * ShowCalibrationSection action that newInstance stores in the arguments. It is handed to the view
 * model, and it decides which child fragment fills the detail container. A toolbar back press
 * tells the view model the section was discarded. The activity finishes once a
 * DismissCalibrationSection action arrives on the navigation stream.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.calibration.CalibrationNavigationActions
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.calibration.overview.toCalibrationDetailFragment
import com.pelberio.drsconfigurator.ui.extensions.navigate
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.databinding.FragmentConfigDetailScreenBinding
import com.pelberio.shared.ui.components.toolbar.ToolbarFragmentComponent
import com.pelberio.shared.ui.resource.ResourceProvider

class CalibrationDetailFragment : BaseFragment<CalibrationDetailViewModel>(), ToolbarFragmentComponent.ViewProvider {

    private lateinit var binding: FragmentConfigDetailScreenBinding
    private val toolbarComponent = addFragmentComponent(ToolbarFragmentComponent(this, true, R.string.PRODUCT_CONFIGURATION_TITLE))

    override fun onCreateViewModel(): CalibrationDetailViewModel {
        // newInstance accepts any NavigationAction, but this cast requires a
        // ShowCalibrationSection. Any other action throws ClassCastException when the view model
        // is created.
        val section = (requireArguments().getSerializable(ARG_DETAIL_NAVIGATION_ACTION) as CalibrationNavigationActions.ShowCalibrationSection).section
        return CalibrationDetailViewModel(
            section,
            applicationController.eventDispatcher,
            applicationController.navigationActionStream
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_detail_screen, container, false)
        // The child fragment is chosen from the section through toCalibrationDetailFragment. It is
        // placed into flDetailScreenContainer of the layout just inflated, and this happens each
        // time the view is built.
        replaceFragment(R.id.flDetailScreenContainer, viewModel.section.toCalibrationDetailFragment())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press only dispatches a discard request and returns true. The activity is finished
        // solely from the navigation observer below.
        toolbarComponent.onBackPressed = {
            viewModel.onDiscarded()
            true
        }

        // Only DismissCalibrationSection is acted on, and every other navigation action is ignored
        // by this screen. activity?.finish() does nothing when the fragment is detached.
        viewModel.navigationActionStream.navigate(this) {
            when (it) {
                is CalibrationNavigationActions.DismissCalibrationSection -> activity?.finish()
                else -> { }
            }
        }
    }

    override fun getResourceProvider(): ResourceProvider = applicationController.resourceProvider
    override fun getAppCompatActivity() = activity as AppCompatActivity
    override fun getToolbar(): Toolbar = binding.toolbar
    override fun getFragment(): Fragment = this

    companion object {
        private const val ARG_DETAIL_NAVIGATION_ACTION = "CalibrationDetailFragment.ARG_DETAIL_NAVIGATION_ACTION"

        /**
         * The action is stored as a Serializable argument so it survives fragment recreation.
         * onCreateViewModel reads it back under the same key.
         */
        fun newInstance(detailNavigationAction: NavigationAction) = CalibrationDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_DETAIL_NAVIGATION_ACTION, detailNavigationAction)
            }
        }
    }
}
