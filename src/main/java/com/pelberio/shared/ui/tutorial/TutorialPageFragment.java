/*
 * Displays one tutorial page in a web view. newInstance stores the page's content string in the
 * fragment arguments. In onViewCreated that string is used as an asset file name, and the file's
 * content is loaded into the web view. The web view's vertical scroll offset is saved with the
 * instance state and reapplied after the content is loaded again.
 */
package com.pelberio.shared.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.helper.AssetsHelper;

import com.pelberio.shared.R;
import com.pelberio.shared.databinding.FragmentTutorialPageBinding;
import com.pelberio.shared.helper.ContentWebViewFiller;

public class TutorialPageFragment extends Fragment {

    private static final String ARGUMENT_TUTORIAL_PAGE = "ARGUMENT_TUTORIAL_PAGE";
    private static final String BUNDLE_WEB_VIEW_SCROLL_POSITION = "BUNDLE_WEB_VIEW_SCROLL_POSITION";

    private FragmentTutorialPageBinding binding;

    public static TutorialPageFragment newInstance(TutorialPage tutorialPage) {
        if (tutorialPage == null) {
            throw new IllegalArgumentException("tutorialPage must not be null");
        }

        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle arguments = new Bundle();
        // Only the content string is passed; the page index is not needed by the fragment.
        arguments.putString(ARGUMENT_TUTORIAL_PAGE, tutorialPage.getContentPage());
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so that onViewCreated and onSaveInstanceState can reach the web
        // view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_page, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments no content is loaded and the web view stays empty.
        if (arguments != null) {
            String tutorialPageUrl = arguments.getString(ARGUMENT_TUTORIAL_PAGE);
            String htmlContent = AssetsHelper.getFileContent(tutorialPageUrl,getContext());
            ContentWebViewFiller.fillWithContent(binding.wvTutorialContent, htmlContent);
        }

        if (savedInstanceState != null) {
            // Applied after the content is filled, and falls back to 0, the top, when no offset
            // was saved.
            int scrollPosition = savedInstanceState.getInt(BUNDLE_WEB_VIEW_SCROLL_POSITION, 0);
            binding.wvTutorialContent.setScrollY(scrollPosition);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Relies on binding having been set in onCreateView.
        outState.putInt(BUNDLE_WEB_VIEW_SCROLL_POSITION, binding.wvTutorialContent.getScrollY());
    }
}
