/*
 * Base for view-model fragments. It fetches the ApplicationController when attached, asks to keep
 * its view model, and offers a helper that swaps nested fragments into a container.
 */
package com.pelberio.drsconfigurator.ui.base;

import android.app.Activity;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import com.pelberio.drsconfigurator.ApplicationController;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<T extends ViewModel> extends ViewModelFragment<T> {
    /**
     * Null until onAttach has run, so it must not be read before the fragment is attached.
     */
    public ApplicationController applicationController;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.applicationController = ApplicationController.getInstance(this.getContext());
    }

    @Override
    protected boolean shouldRetainViewModel() {
        return true;
    }

    @Override
    public void addLifecycleSubscription(Disposable disposable) {
        // Declared public and only delegates to the parent implementation.
        super.addLifecycleSubscription(disposable);
    }

    protected void replaceFragment(@IdRes int target, Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(target, fragment);
        // commit() schedules the replacement on the child manager instead of running it at once.
        // It throws if it is called after the fragment's state has been saved.
        transaction.commit();
    }

}
