/*
 * Supplies the app-specific parts of the shared about screen: its view model, the analytics
 * source, the asset paths of the imprint, privacy and licence pages, and the activity that
 * displays them. The base fragment calls the overridden getters, while onViewCreated wires the
 * three rows so each click goes straight to the view model. The view model and analytics services
 * both come from the application controller looked up for the fragment's current context.
 */
package com.pelberio.drsconfigurator.ui.contentpages;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import at.solvonex.mobile.csslib.utils.SafeCallable;

import com.pelberio.drsconfigurator.ApplicationController;
import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.helper.AppInfoProviderImpl;
import com.pelberio.shared.ui.contentpages.BaseContentPagesFragment;
import com.pelberio.shared.ui.contentpages.BaseContentPagesViewModel;

/** The about screen: imprint, privacy policy, licenses (HTML assets) and the app version. */
public class ContentPagesFragment extends BaseContentPagesFragment<BaseContentPagesViewModel> {

    @Override
    protected BaseContentPagesViewModel onCreateViewModel() {
        // Built from an app info provider for the current context and the shared resource
        // provider; getContext() is non-null only while attached, so this has to run after
        // attachment.
        return new BaseContentPagesViewModel(new AppInfoProviderImpl(getContext()), getApplicationController().getResourceProvider());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each row only forwards its click to the matching view model handler and decides nothing
        // itself.
        view.findViewById(R.id.inImprint).setOnClickListener(v -> getViewModel().onImprintClick());
        view.findViewById(R.id.inPrivacy).setOnClickListener(v -> getViewModel().onPrivacyClick());
        view.findViewById(R.id.inLicenses).setOnClickListener(v -> getViewModel().onLicensesClick());
    }

    @Override
    protected <S extends BaseScreenName> SafeCallable<AnalyticsManager<S>> getAnalyticsManager() {
        // Returns a deferred lookup, so the analytics manager is fetched from the application
        // controller when the callable is invoked, not when this method runs.
        return () -> getApplicationController().getAnalyticsManager();
    }

    @Override
    protected String getImprintContent() {
        // Returns a string resource holding the asset path of the HTML page, not the HTML text
        // itself.
        return getString(R.string.asset_path_html_imprint);
    }

    @Override
    protected String getPrivacyContent() {
        return getString(R.string.asset_path_html_privacy);
    }

    @Override
    protected String getLicencesContent() {
        return getString(R.string.asset_path_html_licenses);
    }

    @Override
    protected Class<?> getWebContentActivityClass() {
        return WebContentActivity.class;
    }

    /**
     * Returns itself, typed as this subclass, for the generic base class.
     */
    @Override
    public ContentPagesFragment getFragment() {
        return this;
    }

    private ApplicationController getApplicationController() {
        // Looked up anew on each call rather than cached, using the fragment's current context.
        return ApplicationController.getInstance(getContext());
    }
}
