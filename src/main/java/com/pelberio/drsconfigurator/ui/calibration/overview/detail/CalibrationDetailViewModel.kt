/*
 * Ties a calibration detail screen to one section. onCreate dispatches ContextCreated for that
 * section, and onDiscarded dispatches DiscardRequested for it, both through the shared event
 * dispatcher. navigationActionStream is only passed through for the fragment to observe.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview.detail

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.domain.models.configuration.BallisticCalibrationSection
import io.reactivex.Observable

class CalibrationDetailViewModel(
    val section: BallisticCalibrationSection,
    private val eventDispatcher: EventDispatcher<Event>,
    val navigationActionStream: Observable<NavigationAction>
) : BaseViewModel() {

    override fun onCreate() {
        super.onCreate()
        eventDispatcher.dispatch(CalibrationEvents.CalibrationSection.ContextCreated(section))
    }

    /**
     * Called from the fragment's toolbar back handler.
     */
    fun onDiscarded() {
        eventDispatcher.dispatch(CalibrationEvents.CalibrationSection.DiscardRequested(section))
    }
}
