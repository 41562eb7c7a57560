/*
 * Web content page that can also show the analytics opt-out settings. newInstance packs the
 * content, the opt-out flag and the analytics screen name into the arguments, and
 * onCreateViewModel reads the screen name back from them, so the fragment has to be created
 * through newInstance.
 */
package com.pelberio.drsconfigurator.ui.contentpages.webcontent;

import android.os.Bundle;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.ui.contentpages.webcontent.BaseWebContentActivity;
import com.pelberio.shared.ui.contentpages.webcontent.BaseWebContentAnalyticsOptOutFragment;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel;

public class WebContentFragment extends BaseWebContentAnalyticsOptOutFragment<BaseScreenName> {

    public static WebContentFragment newInstance(String content, boolean optOutSettingsVisible, BaseScreenName analyticsScreenName) {
        WebContentFragment fragment = new WebContentFragment();
        Bundle args = new Bundle();
        // The base class helper stores content and opt-out visibility; the screen name is added
        // under the shared key that onCreateViewModel reads back.
        putArgs(args, content, optOutSettingsVisible);
        args.putSerializable(BaseWebContentActivity.ARGUMENT_ANALYTICS_SCREEN_NAME, analyticsScreenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected WebContentAnalyticsOptOutViewModel<BaseScreenName> onCreateViewModel() {
        ApplicationController applicationController = getApplicationController();
        return new WebContentAnalyticsOptOutViewModel<>(
                applicationController.getUserSettingsManager(),
                applicationController.getAnalyticsManager(),
                isOptOutVisible(),
                (BaseScreenName) getArguments().getSerializable(BaseWebContentActivity.ARGUMENT_ANALYTICS_SCREEN_NAME));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ApplicationController getApplicationController() {
        // Looked up for the fragment's current context on each call.
        return ApplicationController.getInstance(getContext());
    }
}
