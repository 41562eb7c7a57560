/*
 * Abstract binding for the progress dialog layout. It exposes the progress bar, spacer, icon
 * container, two text views and warning icon found in the inflated view, plus a bindable progress
 * model. Static factories inflate the layout, with or without a parent, or bind a view already
 * inflated from it. setModel is left to a subclass.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent;

public abstract class ViewProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space progressSpace;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Set through the subclass's setModel; getModel returns it unchanged, possibly null.
   */
  @Bindable
  protected ProgressViewModelComponent mModel;

  protected ViewProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Space progressSpace, RelativeLayout rlIcon, TextView tvError,
      TextView tvProgress, ImageView warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressSpace = progressSpace;
    this.rlIcon = rlIcon;
    this.tvError = tvError;
    this.tvProgress = tvProgress;
    this.warningIcon = warningIcon;
  }

  /**
   * Abstract: the concrete binding decides how the model reaches the views.
   */
  public abstract void setModel(@Nullable ProgressViewModelComponent Model);

  @Nullable
  public ProgressViewModelComponent getModel() {
    return mModel;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_progress_dialog into root, attaching it when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ViewProgressDialogBinding>inflateInternal(inflater, R.layout.view_progress_dialog, root, attachToRoot, bindingComponent);
  }

  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false, so the returned root view is detached and must be added by the
    // caller.
    return ViewDataBinding.<ViewProgressDialogBinding>inflateInternal(inflater, R.layout.view_progress_dialog, null, false, bindingComponent);
  }

  public static ViewProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProgressDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding that the base class returns for view_progress_dialog.
    return (ViewProgressDialogBinding)bind(bindingComponent, view, R.layout.view_progress_dialog);
  }
}
