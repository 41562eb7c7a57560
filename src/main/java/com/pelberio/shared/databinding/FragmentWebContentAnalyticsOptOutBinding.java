/*
 * Declares the typed binding for the analytics opt-out layout. It exposes that layout's relative
 * layout, switch and web view as fields and holds the view model bound to it. The static inflate
 * and bind overloads all resolve to the same layout resource, and the shorter ones fill in the
 * default binding component. Each returns an instance whose concrete subclass supplies
 * setViewModel and the actual view updates.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel;

public abstract class FragmentWebContentAnalyticsOptOutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlOptOut;

  @NonNull
  public final Switch swOptOut;

  @NonNull
  public final WebView webview;

  @Bindable
  protected WebContentAnalyticsOptOutViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated tree and _localFieldCount, the number
   * of observable fields it will watch, which the superclass uses to size its listener slots.
   */
  protected FragmentWebContentAnalyticsOptOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlOptOut, Switch swOptOut, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlOptOut = rlOptOut;
    this.swOptOut = swOptOut;
    this.webview = webview;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is accepted
   * and leaves the container hidden and the switch unchecked.
   */
  public abstract void setViewModel(@Nullable WebContentAnalyticsOptOutViewModel viewModel);

  @Nullable
  public WebContentAnalyticsOptOutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebContentAnalyticsOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebContentAnalyticsOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<FragmentWebContentAnalyticsOptOutBinding>inflateInternal(inflater, R.layout.fragment_web_content_analytics_opt_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebContentAnalyticsOptOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebContentAnalyticsOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<FragmentWebContentAnalyticsOptOutBinding>inflateInternal(inflater, R.layout.fragment_web_content_analytics_opt_out, null, false, component);
  }

  public static FragmentWebContentAnalyticsOptOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebContentAnalyticsOptOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this same layout; the superclass call looks up or
    // creates the binding for that layout id.
    return (FragmentWebContentAnalyticsOptOutBinding)bind(component, view, R.layout.fragment_web_content_analytics_opt_out);
  }
}
