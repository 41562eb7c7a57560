/*
 * Holds the display rotation in a BehaviorSubject, exposed only as an Observable. Each new
 * subscriber first gets the latest value, if one has been emitted.
 */
package com.pelberio.shared.ui.trackingAssistant.components.orientation.display

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DisplayOrientationViewModelComponent : BaseViewModelComponent() {
    private val displayOrientationSubject = BehaviorSubject.create<DisplayRotation>()

    val displayOrientationStream: Observable<DisplayRotation>
        get() = displayOrientationSubject
}
