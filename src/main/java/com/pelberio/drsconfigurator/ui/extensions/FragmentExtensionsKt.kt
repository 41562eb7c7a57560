/*
 * Ties view-model Rx streams to a fragment through addLifecycleSubscription, and logs stream
 * errors instead of throwing them.
 */
@file:JvmName("FragmentExtensionsKt")

package com.pelberio.drsconfigurator.ui.extensions

import at.solvonex.mobile.csslib.log.java.Log
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import io.reactivex.Observable

/**
 * Because of distinctUntilChanged, render runs only when an item differs from the one before it;
 * after an error, nothing more is rendered.
 */
fun <ViewItemType, ViewModelType : BaseViewModel> Observable<ViewItemType>.render(
    fragment: BaseFragment<ViewModelType>,
    render: (state: ViewItemType) -> Unit
) = fragment.addLifecycleSubscription(distinctUntilChanged().subscribe(
    { render(it) },
    { Log.e(this, "View item stream stopped!", it) }
))


/**
 * Every action is passed on, repeats included.
 */
fun <ViewModelType : BaseViewModel> Observable<NavigationAction>.navigate(
    fragment: BaseFragment<ViewModelType>,
    navigate: (action: NavigationAction) -> Unit
) = fragment.addLifecycleSubscription(subscribe(
    { navigate(it) },
    { Log.e(this, "Navigation action stream stopped!", it) }
))
