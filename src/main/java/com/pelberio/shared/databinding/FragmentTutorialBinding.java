/*
 * Declares the typed binding for the tutorial layout: the seven views it exposes as final fields
 * and the TutorialViewModel variable. Static factories inflate or bind R.layout.fragment_tutorial,
 * and each one ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent(). setViewModel is left
 * to the concrete subclass, which also updates the views.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import at.solvonex.mobile.csslib.ui.views.TintableImageButton;

import com.google.android.material.tabs.TabLayout;
import com.pelberio.shared.R;
import com.pelberio.shared.ui.tutorial.TutorialViewModel;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
    @NonNull
    public final TintableImageButton btnCloseTutorial;

    @NonNull
    public final TintableImageButton btnTutorialNextPage;

    @NonNull
    public final TintableImageButton btnTutorialPreviousPage;

    @NonNull
    public final RelativeLayout rlCloseTutorialButtonWrapper;

    @NonNull
    public final RelativeLayout rlPagingNavigationWrapper;

    @NonNull
    public final TabLayout tlCirclePage;

    @NonNull
    public final ViewPager tutorialViewPager;

    /**
     * Held here so getViewModel can return it; setViewModel in the subclass writes it.
     */
    @Bindable
    protected TutorialViewModel mViewModel;

    protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TintableImageButton btnCloseTutorial, TintableImageButton btnTutorialNextPage,
            TintableImageButton btnTutorialPreviousPage, RelativeLayout rlCloseTutorialButtonWrapper,
            RelativeLayout rlPagingNavigationWrapper, TabLayout tlCirclePage,
            ViewPager tutorialViewPager) {
        // _localFieldCount sets how many observable listener slots the binding keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseTutorial = btnCloseTutorial;
        this.btnTutorialNextPage = btnTutorialNextPage;
        this.btnTutorialPreviousPage = btnTutorialPreviousPage;
        this.rlCloseTutorialButtonWrapper = rlCloseTutorialButtonWrapper;
        this.rlPagingNavigationWrapper = rlPagingNavigationWrapper;
        this.tlCirclePage = tlCirclePage;
        this.tutorialViewPager = tutorialViewPager;
    }

    public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

    @Nullable
    public TutorialViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the new root view has no layout parameters
        // from a parent until it is added somewhere.
        return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
    }

    @NonNull
    public static FragmentTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_tutorial layout; the result is cast to this
        // type.
        return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
    }
}
