/*
 * Declares the data-binding class for the connect screen. It holds the button, error row, progress
 * bar, toolbar, error text and two included key-value items, plus the ConnectViewModel that the
 * layout's expressions read. Every inflate overload funnels into ViewDataBinding.inflateInternal
 * with the connect screen layout id, and both bind overloads go through ViewDataBinding.bind. The
 * binding object therefore comes from the data-binding runtime, not from a constructor call here.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 * setViewModel has no body in this class, and getViewModel returns whatever is stored in
 * mViewModel.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.connect.ConnectViewModel;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class FragmentConnectScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnConnect;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvError;

  @NonNull
  public final ListItemKeyValueEditableBinding vwName;

  @NonNull
  public final ListItemKeyValueBinding vwType;

  @Bindable
  protected ConnectViewModel mViewModel;

  protected FragmentConnectScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnConnect, LinearLayout llError, ProgressBar progressBar, Toolbar toolbar,
      CustomFontTextView tvError, ListItemKeyValueEditableBinding vwName,
      ListItemKeyValueBinding vwType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.llError = llError;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.vwName = vwName;
    this.vwType = vwType;
  }

  public abstract void setViewModel(@Nullable ConnectViewModel viewModel);

  @Nullable
  public ConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConnectScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectScreenBinding>inflateInternal(inflater, R.layout.fragment_connect_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentConnectScreenBinding>inflateInternal(inflater, R.layout.fragment_connect_screen, null, false, component);
  }

  public static FragmentConnectScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and returns it typed as
    // ViewDataBinding, hence the cast to this class.
    return (FragmentConnectScreenBinding)bind(component, view, R.layout.fragment_connect_screen);
  }
}
