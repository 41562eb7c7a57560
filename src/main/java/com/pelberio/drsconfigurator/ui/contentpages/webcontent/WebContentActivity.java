/*
 * Supplies the shared web content screen with this app's fragment and application controller; the
 * fragment is built from the values in the intent's extras.
 */
package com.pelberio.drsconfigurator.ui.contentpages.webcontent;

import android.os.Bundle;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.shared.ui.contentpages.webcontent.BaseWebContentActivity;

/** Shows the HTML content its callers read from an asset (extra WebContentActivityContract.FILE_CONTENT). */
public class WebContentActivity extends BaseWebContentActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected WebContentFragment getWebContentFragment() {
        // An intent without extras gets an empty bundle, so the base class's readers receive a
        // bundle instead of null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        return WebContentFragment.newInstance(getContent(extras), getOptOutSettingsVisible(extras), getAnalyticsScreenName(extras));
    }

    @Override
    public ApplicationController getApplicationController() {
        return ApplicationController.getInstance(this);
    }
}
