/*
 * Overlays a progress view on a parent ViewGroup and switches off clicks on every view beneath the
 * parent while it is shown. The view is inflated on the first show and reused afterwards. Show
 * adds it and disables clicks, and hide removes it and re-enables them, so calls are expected to
 * alternate.
 */
package com.pelberio.shared.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProgressViewHelper {
    private ViewGroup parent;
    private LayoutInflater inflater;
    private View progressView;
    private int progressLayoutResource;

    public ProgressViewHelper(ViewGroup parent, LayoutInflater inflater, int progressLayoutResource) {
        this.parent = parent;
        this.inflater = inflater;
        this.progressLayoutResource = progressLayoutResource;
    }

    public void showProgressView() {
        if (progressView == null) {
            // attachToRoot is false so that addView below does the only attach.
            progressView = inflater.inflate(progressLayoutResource, parent, false);
        }
        parent.addView(progressView);
        enableParentWithChildren(parent, false);
    }

    public void hideProgressView() {
        parent.removeView(progressView);
        enableParentWithChildren(parent, true);
    }

    /**
     * Recurses into nested groups and changes only clickability. On show, the progress view has
     * just been added, so it is made non-clickable too.
     */
    private void enableParentWithChildren(ViewGroup parent, boolean enable) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.setClickable(enable);
            if (child instanceof ViewGroup) {
                enableParentWithChildren((ViewGroup) child, enable);
            }
        }
    }
}
