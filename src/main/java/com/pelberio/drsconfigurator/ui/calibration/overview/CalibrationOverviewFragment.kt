/*
 * Shows the calibration overview, made of a toolbar, a navigation list fragment and, in the
 * two-pane layout, a detail pane. The view model is built from the application controller's event
 * dispatcher and navigation action stream. The fragment subscribes to that stream in onViewCreated
 * and turns each action into UI work: it either closes the activity as cancelled or shows a
 * calibration section. A toolbar back press does not close the screen directly; it dispatches a
 * discard request through the view model, and the screen closes when a DismissCalibration action
 * arrives on the stream.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.calibration.CalibrationNavigationActions
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.calibration.overview.detail.CalibrationDetailActivity
import com.pelberio.drsconfigurator.ui.calibration.overview.navigation.CalibrationNavigationFragment
import com.pelberio.drsconfigurator.ui.extensions.navigate
import com.pelberio.shared.databinding.FragmentCalibrationOverviewBinding
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent
import com.pelberio.shared.ui.components.toolbar.ToolbarFragmentComponent
import com.pelberio.shared.ui.resource.ResourceProvider

class CalibrationOverviewFragment : BaseFragment<CalibrationOverviewViewModel>(), ToolbarFragmentComponent.ViewProvider,
    AnalyticsFragmentComponent.ViewProvider {

    companion object {
        fun newInstance() = CalibrationOverviewFragment()
    }

    /**
     * This component is created at construction time and registered through addFragmentComponent.
     * It reads the toolbar and activity back through the ViewProvider methods below, so binding
     * must be set before it calls getToolbar.
     */
    private val toolbarComponent: ToolbarFragmentComponent = addFragmentComponent(
        ToolbarFragmentComponent(this, true, R.string.PRODUCT_CONFIGURATION_TITLE)
    )

    private lateinit var binding: FragmentCalibrationOverviewBinding

    /**
     * The analytics component gets lambdas, so viewModel and the analytics manager are read only
     * when the component uses them, not while this constructor runs.
     */
    init {
        addFragmentComponent(
            AnalyticsFragmentComponent(
                { viewModel.analyticsComponent },
                this,
                { applicationController.getAnalyticsManager() })
        )
    }

    override fun onCreateViewModel() =
        CalibrationOverviewViewModel(applicationController.eventDispatcher, applicationController.navigationActionStream)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentCalibrationOverviewBinding>(
            inflater,
            R.layout.fragment_calibration_overview,
            container,
            false
        )
        replaceFragment(R.id.navigationFragmentContainer, CalibrationNavigationFragment())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back on the toolbar does not finish the activity itself; it only asks the view model to
        // dispatch the discard request.
        toolbarComponent.onBackPressed = {
            viewModel.onDiscarded()
            true
        }

        // This fragment is passed as the owner to navigate. The when is a statement, so any action
        // type other than these two falls through without effect.
        viewModel.navigationActionStream.navigate(this) {
            when (it) {
                is CalibrationNavigationActions.DismissCalibration -> requireActivity().apply {
                    // RESULT_CANCELED tells the caller that calibration was abandoned, and finish
                    // then closes the host activity.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                is CalibrationNavigationActions.ShowCalibrationSection -> showCalibrationDetail(it)
            }
        }
    }

    private fun showCalibrationDetail(navigationAction: CalibrationNavigationActions.ShowCalibrationSection) {
        // A section with no detail mapping makes toCalibrationDetailFragment return null, and the
        // method then returns without navigating.
        val fragment = navigationAction.section.toCalibrationDetailFragment() ?: return
        // The detail container only exists in the two-pane layout; otherwise open a separate activity
        if (binding.detailFragmentContainer != null) {
            // commitAllowingStateLoss lets the swap go through even if the action arrives after
            // state was saved, at the cost that the change may be lost on restore.
            childFragmentManager.beginTransaction()
                .replace(R.id.detailFragmentContainer, fragment)
                .commitAllowingStateLoss()
        } else {
            // In the single-pane layout the whole navigation action is passed as a serializable
            // extra for CalibrationDetailActivity. The fragment built above is unused in this
            // branch.
            Bundle().apply {
                putSerializable(CalibrationDetailActivity.EXTRA_DETAIL_NAVIGATION_ACTION, navigationAction)
            }.let { bundle ->
                val intent = Intent(context, CalibrationDetailActivity::class.java).apply {
                    putExtras(bundle)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * This throws NullPointerException when the fragment is not attached, because activity is then
     * null.
     */
    override fun getAppCompatActivity(): AppCompatActivity = activity as AppCompatActivity?
        ?: throw NullPointerException("null cannot be cast to non-null type androidx.appcompat.app.AppCompatActivity")

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getFragment(): CalibrationOverviewFragment = this

    override fun getResourceProvider(): ResourceProvider = applicationController.resourceProvider
}
