/*
 * Hosts the augmented-reality web-content fragment and links it to an
 * AugmentedRealityPermissionsChecker. The activity acts as the checker's bridge: it supplies
 * itself as Activity and Context, issues permission requests and forwards their results back to
 * the checker. The fragment's start button also reaches the checker through this activity.
 * onCreate builds the checker, so that must happen before any click or permission callback
 * arrives.
 */
package com.pelberio.drsconfigurator.ui.contentpages.webcontent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.pelberio.drsconfigurator.ui.augmentedreality.AugmentedRealityPermissionsChecker;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;

public class WebContentAugmentedRealityActivity extends WebContentActivity
        implements AugmentedRealityPermissionsChecker.ActivityBridge, WebContentAugmentedRealityFragment.OnStartAugmentedRealityListener {

    private AugmentedRealityPermissionsChecker permissionsChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionsChecker = new AugmentedRealityPermissionsChecker(this);
    }

    @Override
    protected WebContentAugmentedRealityFragment getWebContentFragment() {
        // Stays empty when the intent carries no extras; a Bundle without the FILE_CONTENT key
        // yields null instead.
        String content = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            content = extras.getString(WebContentActivityContract.FILE_CONTENT);
        }
        return WebContentAugmentedRealityFragment.newInstance(content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands every result to the checker, which matches the request code it chose when it
        // asked.
        permissionsChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermissionsCombat(String[] permissions, int requestCode) {
        // Uses ActivityCompat so requests also work on older API levels; the answer comes back
        // through onRequestPermissionsResult above.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onStartAugmentedRealityClick() {
        permissionsChecker.onStartAugmentedRealityClick();
    }

    @Override
    public Activity getActivity() {
        // The activity is both Activity and Context for the checker.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
