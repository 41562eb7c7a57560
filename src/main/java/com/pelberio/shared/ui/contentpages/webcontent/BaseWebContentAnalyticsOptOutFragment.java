/*
 * Web content fragment that also binds a WebContentAnalyticsOptOutViewModel to a data-binding
 * layout, so a page can show an analytics opt-out switch. Its analytics component gets the view
 * model and the manager lazily through lambdas. The opt-out flag travels in the fragment arguments
 * next to the content string.
 */
package com.pelberio.shared.ui.contentpages.webcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.databinding.FragmentWebContentAnalyticsOptOutBinding;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;

public abstract class BaseWebContentAnalyticsOptOutFragment<ScreenNameType extends BaseScreenName> extends BaseWebContentFragment<WebContentAnalyticsOptOutViewModel<ScreenNameType>>
        implements AnalyticsFragmentComponent.ViewProvider {

    private static final String ARGS_OPT_OUT_VISIBLE = "ARGS_OPT_OUT_VISIBLE";

    public BaseWebContentAnalyticsOptOutFragment() {
        // Both lookups sit in lambdas, so neither getViewModel nor getApplicationController runs
        // during construction.
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().getAnalyticsComponent(), this, () -> getApplicationController().getAnalyticsManager()));
    }

    @Override
    protected boolean shouldRetainViewModel() {
        return true;
    }

    /**
     * Writes the content under the parent's key and the flag under this class's own key, so both
     * live in the same arguments bundle.
     */
    protected static void putArgs(Bundle args, String content, boolean optOutSettingsVisible) {
        putArgs(args, content);
        args.putBoolean(ARGS_OPT_OUT_VISIBLE, optOutSettingsVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWebContentAnalyticsOptOutBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_content_analytics_opt_out, container, false);
        // The layout's binding expressions read from the view model set here.
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    protected abstract <T extends BaseApplicationController> T getApplicationController();

    protected boolean isOptOutVisible() {
        // Throws NullPointerException if no arguments were set, and returns false if the arguments
        // lack the flag.
        return getArguments().getBoolean(ARGS_OPT_OUT_VISIBLE);
    }

}
