/*
 * Shows a five-page tutorial in a view pager whose pages come from HTML asset paths held in string
 * resources. The view model builds the page list and exposes streams for the close, next and
 * previous buttons. After the view exists, the fragment subscribes to those streams and maps them
 * to finishing the activity or moving the pager. A page-change listener feeds the current page
 * back into the view model. Every subscription is registered with the base fragment as a lifecycle
 * subscription.
 */
package com.pelberio.drsconfigurator.ui.home.tutorial;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.drsconfigurator.ui.base.BaseFragment;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.databinding.FragmentTutorialBinding;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.tutorial.TutorialPageChangeListener;
import com.pelberio.shared.ui.tutorial.TutorialPagerAdapter;
import com.pelberio.shared.ui.tutorial.TutorialViewModel;

public class TutorialFragment extends BaseFragment<TutorialViewModel<BaseScreenName>> implements AnalyticsFragmentComponent.ViewProvider {

    /**
     * Created in onCreate ahead of super.onCreate and attached to the pager in onViewCreated. Its
     * current-screen stream is what tells the view model which page is showing.
     */
    private TutorialPageChangeListener changeListener;
    /**
     * Kept in a field because the posted indicator setup, the stream handlers and the page bound
     * check all use it after onCreateView has returned.
     */
    private FragmentTutorialBinding binding;

    public TutorialFragment() {
        // The view model and the analytics manager are passed as suppliers, so they are read only
        // when the component asks for them, not while the constructor runs.
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().getAnalyticsComponent(), this, () -> applicationController.getAnalyticsManager()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        changeListener = new TutorialPageChangeListener();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected TutorialViewModel<BaseScreenName> onCreateViewModel() {
        // The order of these resource ids is the order of the tutorial pages.
        int[] pageListHtmlAssetPathIds = {R.string.asset_path_html_tutorial_page_1,
                R.string.asset_path_html_tutorial_page_2,
                R.string.asset_path_html_tutorial_page_3,
                R.string.asset_path_html_tutorial_page_4,
                R.string.asset_path_html_tutorial_page_5
        };

        return new TutorialViewModel<>(pageListHtmlAssetPathIds, applicationController.getResourceProvider(), ScreenName.TUTORIAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);

        binding.setViewModel(getViewModel());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The page indicator is set up on a later pass of the main loop.
        new Handler().post(() -> binding.tlCirclePage.setupWithViewPager(binding.tutorialViewPager, true));

        binding.tutorialViewPager.addOnPageChangeListener(changeListener);

        addLifecycleSubscription(changeListener.getCurrentScreenStream().subscribe(
                pageNumber -> getViewModel().onViewPageChanged(pageNumber),
                error -> Log.e(this, "Stopped listening for current screen changes.", error)
        ));

        // Each emitted page list replaces the adapter with a new one built on the child fragment
        // manager, so the page fragments are nested under this fragment.
        addLifecycleSubscription(getViewModel().getTutorialPageListStream().subscribe(
                pagerViewModelList -> binding.tutorialViewPager.setAdapter(new TutorialPagerAdapter(getChildFragmentManager(), pagerViewModelList)),
                error -> Log.e(this, "Error creating new paging adapter with page list.", error)
        ));

        addLifecycleSubscription(getViewModel().getCloseTutorialButtonStream().subscribe(
                none -> getActivity().finish(),
                error -> Log.e(this, "Stopped listening for close button clicks.", error)
        ));

        // Next and previous only compute the neighbouring index from the current item and leave
        // the range check to scrollToPageWithBoundLimit.
        addLifecycleSubscription(getViewModel().getNextPageButtonStream().subscribe(
                none -> scrollToPageWithBoundLimit(binding.tutorialViewPager.getCurrentItem() + 1),
                error -> Log.e(this, "Stopped listening for next button clicks.", error)
        ));

        addLifecycleSubscription(getViewModel().getPreviousPageButtonStream().subscribe(
                none -> scrollToPageWithBoundLimit(binding.tutorialViewPager.getCurrentItem() - 1),
                error -> Log.e(this, "Stopped listening for previous button clicks.", error)
        ));
    }

    /**
     * Ignores targets outside 0 to count minus one. With five pages, next on index 4 asks for 5
     * and previous on index 0 asks for -1, and both do nothing. Valid targets scroll with
     * animation.
     */
    private void scrollToPageWithBoundLimit(int pageNumberToScrollToIfValid) {
        if(pageNumberToScrollToIfValid >= 0 && pageNumberToScrollToIfValid < binding.tutorialViewPager.getAdapter().getCount()) {
            binding.tutorialViewPager.setCurrentItem(pageNumberToScrollToIfValid, true);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

}
