/*
 * Abstract binding for the error dialog layout. It holds the text view and icon found in the
 * inflated view plus a bindable model, and offers static factories that either inflate the layout
 * or bind to an existing view. ViewDialogErrorBindingImpl implements setModel and pushes the
 * model's data into the views.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.dialog.error.ErrorDialogViewModelComponent;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class ViewDialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView errorText;

  @NonNull
  public final TintableImageView warningIcon;

  /**
   * Written by the subclass's setModel; getModel returns it as-is, possibly null.
   */
  @Bindable
  protected ErrorDialogViewModelComponent mModel;

  /**
   * The local field count tells the base class how many observable fields the subclass may
   * register.
   */
  protected ViewDialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView errorText, TintableImageView warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.warningIcon = warningIcon;
  }

  /**
   * Abstract: the concrete binding decides how the model reaches the views.
   */
  public abstract void setModel(@Nullable ErrorDialogViewModelComponent Model);

  @Nullable
  public ErrorDialogViewModelComponent getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated view is added to
   * root.
   */
  public static ViewDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewDialogErrorBinding>inflateInternal(inflater, R.layout.view_dialog_error, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static ViewDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewDialogErrorBinding>inflateInternal(inflater, R.layout.view_dialog_error, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from view_dialog_error, using the default component.
   */
  public static ViewDialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogErrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewDialogErrorBinding)bind(bindingComponent, view, R.layout.view_dialog_error);
  }
}
