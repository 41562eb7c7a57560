/*
 * Gives typed access to the configuration navigation layout: a warning area made up of an outer
 * linear layout, an inner relative layout, an icon and a text view, plus a RecyclerView for the
 * navigation items. All of these are final fields that the constructor sets from views a subclass
 * finds. The inflate overloads create the tree from R.layout.fragment_config_navigation, and the
 * bind overloads wrap an existing tree. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class FragmentConfigNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TintableImageView ivWarningIcon;

  /**
   * Despite the rl prefix, this field is typed as a LinearLayout; code that casts it to
   * RelativeLayout would fail.
   */
  @NonNull
  public final LinearLayout rlWarning;

  @NonNull
  public final RelativeLayout rlWarningText;

  /**
   * The binding only exposes this list; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView rvNavigationItems;

  @NonNull
  public final CustomFontTextView tvWarning;

  /**
   * The views come in alphabetical order, and a subclass must match each cast to its slot.
   */
  protected FragmentConfigNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TintableImageView ivWarningIcon, LinearLayout rlWarning,
      RelativeLayout rlWarningText, RecyclerView rvNavigationItems,
      CustomFontTextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWarningIcon = ivWarningIcon;
    this.rlWarning = rlWarning;
    this.rlWarningText = rlWarningText;
    this.rvNavigationItems = rvNavigationItems;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static FragmentConfigNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root gives layout parameters only and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigNavigationBinding>inflateInternal(inflater, R.layout.fragment_config_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters come from a container.
    return ViewDataBinding.<FragmentConfigNavigationBinding>inflateInternal(inflater, R.layout.fragment_config_navigation, null, false, component);
  }

  public static FragmentConfigNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_config_navigation; the result is cast to this type.
    return (FragmentConfigNavigationBinding)bind(component, view, R.layout.fragment_config_navigation);
  }
}
