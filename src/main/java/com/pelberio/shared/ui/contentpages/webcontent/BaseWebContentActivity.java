/*
 * Hosts one web content page: it sets up the toolbar with a back arrow and the title passed as an
 * extra, then places the fragment supplied by the subclass into R.id.flWebContent. The protected
 * getters read the other extras written by BaseContentPagesFragment, using the same key constants.
 */
package com.pelberio.shared.ui.contentpages.webcontent;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.BaseActivity;

public abstract class BaseWebContentActivity extends BaseActivity implements
                                                                      ApplicationControllerProvider<BaseApplicationController> {

    /**
     * Extra keys shared with BaseContentPagesFragment, which writes them; changing a value here
     * breaks the hand-off between the two.
     */
    public static final String ARGUMENT_ACTIVITY_TITLE = "ARGUMENT_ACTIVITY_TITLE";
    public static final String ARGUMENT_OPT_OUT_SETTIGNS = "ARGUMENT_OPT_OUT_SETTIGNS";
    public static final String ARGUMENT_ANALYTICS_SCREEN_NAME = "ARGUMENT_ANALYTICS_SCREEN_NAME";

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_content);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            Bundle bundle = getIntent().getExtras();
            // The title is applied only when extras exist and contain a non-null title; otherwise
            // the action bar keeps its default title.
            if (bundle != null && bundle.getString(ARGUMENT_ACTIVITY_TITLE) != null) {
                actionBar.setTitle(bundle.getString(ARGUMENT_ACTIVITY_TITLE));
            }
        }

        // On recreation the fragment manager restores the existing fragment, so the fragment is
        // only added on a fresh start; adding it again would replace the restored instance and
        // lose its state.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            BaseWebContentAnalyticsOptOutFragment<?> webContentFragment = getWebContentFragment();
            transaction.replace(R.id.flWebContent, webContentFragment);
            transaction.commit();
        }
    }

    protected String getContent(Bundle bundle) {
        return bundle.getString(WebContentActivityContract.FILE_CONTENT);
    }

    /**
     * Bundle.getBoolean returns false when the key is missing; all three getters throw
     * NullPointerException if the bundle itself is null.
     */
    protected boolean getOptOutSettingsVisible(Bundle bundle) {
        return bundle.getBoolean(ARGUMENT_OPT_OUT_SETTIGNS);
    }

    protected BaseScreenName getAnalyticsScreenName(Bundle bundle) {
        // Returns null when the extra is absent; the cast fails if some other Serializable was
        // stored under this key.
        return (BaseScreenName) bundle.getSerializable(ARGUMENT_ANALYTICS_SCREEN_NAME);
    }

    protected abstract <T extends BaseWebContentAnalyticsOptOutFragment> T getWebContentFragment();

}
