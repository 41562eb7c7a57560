/*
 * Carries toolbar events between the fragment and the view model as Rx streams. Back and menu
 * clicks go through publish subjects, so only current subscribers see them. Visibility changes are
 * replayed to every later subscriber.
 */
package com.pelberio.shared.ui.toolbar

import androidx.core.util.Pair

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent

import com.pelberio.shared.helper.rx.RxEmptyObject

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

@Deprecated("Use toolbar fragment component from ui module in an UDF manner.")
class ToolbarViewModelComponent : BaseViewModelComponent() {

    private val backPressedSubject = PublishSubject.create<Any>()

    val backPressedStream: Observable<Any>
        get() = backPressedSubject

    private val menuItemPressedSubject = PublishSubject.create<Int>()

    val menuItemPressedStream: Observable<Int>
        get() = menuItemPressedSubject

    /**
     * Unbounded replay. For example, calls for id 5 with true, then false, are both replayed, and
     * the item ends hidden.
     */
    private val menuItemIdAndVisibilitySubject = ReplaySubject.create<Pair<Int, Boolean>>()

    val menuItemIdAndVisibilityStream: Observable<Pair<Int, Boolean>>
        get() = menuItemIdAndVisibilitySubject

    fun onBackButtonClick() {
        // The emitted value carries nothing; only the event matters.
        backPressedSubject.onNext(RxEmptyObject.OBJECT)
    }

    fun onMenuItemClick(itemId: Int) {
        menuItemPressedSubject.onNext(itemId)
    }

    fun onChangeMenuItemVisibility(itemId: Int, isVisible: Boolean) {
        menuItemIdAndVisibilitySubject.onNext(Pair(itemId, isVisible))
    }
}
