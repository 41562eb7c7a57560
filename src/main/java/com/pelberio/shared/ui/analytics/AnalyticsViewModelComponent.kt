/*
 * Holds a stream of screen names that the view model side pushes and the fragment side subscribes
 * to.
 */
package com.pelberio.shared.ui.analytics

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent

import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AnalyticsViewModelComponent<T : BaseScreenName> : BaseViewModelComponent() {
    /**
     * A PublishSubject replays nothing, so names pushed before anyone subscribes are dropped.
     */
    private val trackScreenNameSubject: PublishSubject<String> = PublishSubject.create<String>()
    val trackScreenNameStream: Observable<String> = trackScreenNameSubject as Observable<String>

    fun trackScreenByName(screenName: String) {
        trackScreenNameSubject.onNext(screenName)
    }

    /**
     * A null name is ignored; otherwise its value string is emitted.
     */
    fun trackScreenByName(screenName: T?) {
        screenName?.let { trackScreenByName(it.value) }
    }
}
