/*
 * Web-content fragment with an extra button that reports "start augmented reality" presses to its
 * host. newInstance packs the content and an analytics screen name into the arguments, using the
 * shared putArgs helper with a false flag. onAttach binds the host as the listener, and
 * onCreateView inflates the data-bound layout and wires the button. The lifecycle runs onAttach
 * before onCreateView, so the listener is set before any click can reach it.
 */
package com.pelberio.drsconfigurator.ui.contentpages.webcontent;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.drsconfigurator.databinding.FragmentWebContentAugmentedRealityBinding;
import com.pelberio.shared.ui.contentpages.webcontent.BaseWebContentAnalyticsOptOutFragment;

public class WebContentAugmentedRealityFragment extends WebContentFragment {

    private FragmentWebContentAugmentedRealityBinding binding;

    private OnStartAugmentedRealityListener listener;

    public static WebContentAugmentedRealityFragment newInstance(String content) {
        WebContentAugmentedRealityFragment fragment = new WebContentAugmentedRealityFragment();
        Bundle args = new Bundle();
        BaseWebContentAnalyticsOptOutFragment.putArgs(args, content, false);
        // Stored as a Serializable enum value under this literal key, next to the content
        // arguments.
        args.putSerializable("ARGUMENT_ANALYTICS_SCREEN_NAME", ScreenName.WIKITUDE);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rethrows with the host's description, so a host without the interface fails at attach
        // time instead of on the first click.
        try {
            listener = (OnStartAugmentedRealityListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnStartAugmentedRealityListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_content_augmented_reality, container, false);

        binding.btStartAugmentedReality.setOnClickListener(v -> onStartAugmentedRealityClick());

        return binding.getRoot();
    }

    public void onStartAugmentedRealityClick() {
        listener.onStartAugmentedRealityClick();
    }

    /**
     * Package-private; the activity in this package implements it.
     */
    interface OnStartAugmentedRealityListener {
        void onStartAugmentedRealityClick();
    }
}
