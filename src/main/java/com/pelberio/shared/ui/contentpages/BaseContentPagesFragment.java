/*
 * Shows an about screen with imprint, privacy and licenses rows plus the app version, and opens a
 * web content activity for each row. The view model drives it: onViewCreated subscribes to its
 * three show streams and its version stream. Each show event calls a showX method, which loads
 * asset text through AssetsHelper and starts the activity class chosen by the subclass. Of the
 * three pages, only privacy is opened with the analytics opt-out switch visible. When the started
 * activity returns RESULT_CODE_WEB_CONTENT_CLOSED, the host activity is finished as well.
 */
package com.pelberio.shared.ui.contentpages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import at.solvonex.mobile.csslib.helper.AssetsHelper;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;
import at.solvonex.mobile.csslib.utils.SafeCallable;

import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.contentpages.webcontent.BaseWebContentActivity;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;

public abstract class BaseContentPagesFragment<T extends BaseContentPagesViewModel> extends ViewModelFragment<T> implements
                                                                                                                 AnalyticsFragmentComponent.ViewProvider {

    /**
     * Result code checked in onActivityResult; a started activity returning it finishes this
     * fragment's host activity too, while other result codes are ignored.
     */
    public static final int RESULT_CODE_WEB_CONTENT_CLOSED = 1000;

    public BaseContentPagesFragment() {
        // The view model is fetched through a lambda, so it is only looked up when the analytics
        // component asks for it, not while the fragment is being constructed; the analytics
        // manager supplier, by contrast, is obtained from the subclass right here.
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().getAnalyticsComponent(), this, getAnalyticsManager()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_pages, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        View imprintView = view.findViewById(R.id.inImprint);
        View privacyView = view.findViewById(R.id.inPrivacy);
        View licensesView = view.findViewById(R.id.inLicenses);
        TextView appVersionView = view.findViewById(R.id.tvAppVersion);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The toolbar has just been installed as the support action bar; both casts require the
        // host to be an AppCompatActivity or a ClassCastException is thrown, and the action bar is
        // null-checked because getSupportActionBar may return null.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.ABOUT_TITLE);
        }

        // Each row is an included layout with its own R.id.title view, so the title is looked up
        // inside that row's root rather than in the whole fragment view, where the id appears
        // three times.
        TextView imprintTitle = imprintView.findViewById(R.id.title);
        imprintTitle.setText(R.string.ABOUT_ITEM_IMPRINT_TITLE);

        TextView privacyTitle = privacyView.findViewById(R.id.title);
        privacyTitle.setText(R.string.ABOUT_ITEM_PRIVACY_TITLE);

        TextView licensesTitle = licensesView.findViewById(R.id.title);
        licensesTitle.setText(R.string.ABOUT_ITEM_LICENSES_TITLE);

        // The subjects are PublishSubjects, so an event emitted before these subscriptions exist
        // is not replayed; errors are only logged, and a stream that has errored delivers no
        // further events.
        addLifecycleSubscription(
                getViewModel().getShowImprintStream().subscribe(it -> showImprint(), throwable -> Log.e(this, "Show imprint stream stopped.", throwable))
        );

        addLifecycleSubscription(
                getViewModel().getShowLicenseStream().subscribe(it -> showLicences(), throwable -> Log.e(this, "Show licenses stream stopped.", throwable))
        );

        addLifecycleSubscription(
                getViewModel().getShowPrivacyStream().subscribe(it -> showPrivacy(), throwable -> Log.e(this, "Show privacy stream stopped.", throwable))
        );

        // The version string arrives fully formatted from the view model and is set on the
        // TextView as is.
        addLifecycleSubscription(
                getViewModel().getAppVersionStream().subscribe(appVersionView::setText, throwable -> Log.e(this, "Get app version stream stopped.", throwable))
        );
    }

    @Override
    protected boolean shouldRetainViewModel() {
        return true;
    }

    protected void showImprint() {
        startWebContentActivity(getString(R.string.ABOUT_ITEM_IMPRINT_TITLE), getImprintContent(), false, BaseScreenName.IMPRINT);
    }

    /**
     * Privacy passes optOutVisible as true, unlike imprint and licenses, so it is the page that
     * shows the analytics opt-out switch.
     */
    protected void showPrivacy() {
        startWebContentActivity(getString(R.string.ABOUT_ITEM_PRIVACY_TITLE), getPrivacyContent(), true, BaseScreenName.PRIVACY);
    }

    protected void showLicences() {
        startWebContentActivity(getString(R.string.ABOUT_ITEM_LICENSES_TITLE), getLicencesContent(), false, BaseScreenName.LICENSES);
    }

    /**
     * Lets subclasses open a different activity class; this overload always hides the opt-out
     * switch.
     */
    protected void startWebContentActivity(String title, String content, BaseScreenName analyticsScreenName, Class<?> webContentActivityClass) {
        startWebContentActivity(title, content,false, analyticsScreenName, webContentActivityClass);
    }

    protected void startWebContentActivity(String title, String content, boolean optOutVisible, BaseScreenName analyticsScreenName) {
        startWebContentActivity(title, content, optOutVisible, analyticsScreenName, getWebContentActivityClass());
    }

    /**
     * The content argument is passed to AssetsHelper.getFileContent with the application context,
     * and the extra carries the returned text rather than the name; the receiving activity reads
     * all four extras by the same keys.
     */
    private void startWebContentActivity(String title, String content, boolean optOutVisible, BaseScreenName analyticsScreenName, Class<?> webContentActivityClass) {
        Intent intent = new Intent(getContext(), webContentActivityClass);
        intent.putExtra(BaseWebContentActivity.ARGUMENT_ACTIVITY_TITLE, title);
        intent.putExtra(WebContentActivityContract.FILE_CONTENT, AssetsHelper.getFileContent(content, getContext().getApplicationContext()));
        intent.putExtra(BaseWebContentActivity.ARGUMENT_OPT_OUT_SETTIGNS, optOutVisible);
        intent.putExtra(BaseWebContentActivity.ARGUMENT_ANALYTICS_SCREEN_NAME, analyticsScreenName);
        // Request code 0 is not checked in onActivityResult; only the result code decides what
        // happens.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getActivity is null once the fragment is detached, so finishing is skipped in that case.
        if (resultCode == RESULT_CODE_WEB_CONTENT_CLOSED && getActivity() != null) {
            getActivity().finish();
        }
    }

    protected abstract  <S extends BaseScreenName> SafeCallable<AnalyticsManager<S>> getAnalyticsManager();

    /**
     * Each content getter returns the value handed to AssetsHelper.getFileContent to load that
     * page's text.
     */
    protected abstract String getImprintContent();

    protected abstract String getPrivacyContent();

    protected abstract String getLicencesContent();

    /**
     * Activity class started by showImprint, showPrivacy and showLicences.
     */
    protected abstract Class<?> getWebContentActivityClass();

}
