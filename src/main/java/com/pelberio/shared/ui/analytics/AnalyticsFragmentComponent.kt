/*
 * Forwards screen names from the analytics view model component to the analytics manager, together
 * with the host fragment's activity. The subscription is made in onCreate and handed to
 * addLifecycleSubscription. The ScreenName type only ties the matching manager and view model
 * component together, because the stream itself carries plain strings.
 */
package com.pelberio.shared.ui.analytics

import android.os.Bundle

import androidx.fragment.app.Fragment

import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider
import at.solvonex.mobile.csslib.utils.SafeCallable

import com.pelberio.shared.business.analytics.AnalyticsManager
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent

class AnalyticsFragmentComponent<ScreenName : BaseScreenName>(
    private val viewModelComponentProvider: ViewModelComponentProvider<AnalyticsViewModelComponent<ScreenName>>,
    private val viewProvider: ViewProvider,
    private val analyticsManager: SafeCallable<AnalyticsManager<ScreenName>>
) : SwarovskiBaseFragmentComponent() {

    interface ViewProvider {
        fun getFragment(): Fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Under RxJava rules an error ends the stream for good, so after the log line this
        // component tracks no further screens.
        addLifecycleSubscription(
            viewModelComponentProvider.viewModelComponent.trackScreenNameStream
                .subscribe({ screenName ->
                    analyticsManager.call().trackScreenName(viewProvider.getFragment().activity, screenName)
                },
                { throwable ->
                    Log.e(this, "Track screen name stream stopped.", throwable)
                })
        )
    }
}
