/*
 * Backs the overview screen by sending events to the shared dispatcher. It announces the
 * calibration context on creation, tracks the screen for analytics on each resume and forwards
 * discard requests. The navigation action stream is held only so the fragment can subscribe to it.
 */
package com.pelberio.drsconfigurator.ui.calibration.overview

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel

import com.pelberio.drsconfigurator.application.calibration.CalibrationEvents
import com.pelberio.drsconfigurator.application.cleanState.dispatching.Event
import com.pelberio.drsconfigurator.application.cleanState.dispatching.EventDispatcher
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent

import io.reactivex.Observable

class CalibrationOverviewViewModel(
    private val eventDispatcher: EventDispatcher<Event>,
    val navigationActionStream: Observable<NavigationAction>
) : BaseViewModel() {

    val analyticsComponent: AnalyticsViewModelComponent<BaseScreenName> = addViewModelComponent(AnalyticsViewModelComponent())

    override fun onCreate() {
        super.onCreate()
        eventDispatcher.dispatch(CalibrationEvents.CalibrationContextCreated)
    }

    override fun onResume() {
        super.onResume()

        // Tracking runs on every resume, so returning from the detail activity records another
        // CONFIGURATION screen view.
        analyticsComponent.trackScreenByName(BaseScreenName.CONFIGURATION)
    }

    fun onDiscarded() {
        eventDispatcher.dispatch(CalibrationEvents.DiscardCalibrationRequested)
    }
}
