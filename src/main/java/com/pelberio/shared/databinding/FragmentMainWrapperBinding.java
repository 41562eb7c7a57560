/*
 * Declares the views and bindable variables of the main wrapper layout, which a concrete binding
 * such as FragmentMainWrapperBindingImpl fills through the protected constructor. Every static
 * inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_main_wrapper. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers supply a view model and an image through the
 * abstract setters and read them back through the getters.
 */
package com.pelberio.shared.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.main.MainViewModel;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public abstract class FragmentMainWrapperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final TintableImageView ivInfo;

  @NonNull
  public final TintableImageView ivSettings;

  @NonNull
  public final ImageView ivWelcomeScreenHeader;

  @NonNull
  public final CustomFontTextView tvWelcomeScreenHeaderTitle;

  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected Drawable mImage;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * FragmentMainWrapperBindingImpl passes 3.
   */
  protected FragmentMainWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMainContainer, TintableImageView ivInfo, TintableImageView ivSettings,
      ImageView ivWelcomeScreenHeader, CustomFontTextView tvWelcomeScreenHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMainContainer = flMainContainer;
    this.ivInfo = ivInfo;
    this.ivSettings = ivSettings;
    this.ivWelcomeScreenHeader = ivWelcomeScreenHeader;
    this.tvWelcomeScreenHeaderTitle = tvWelcomeScreenHeaderTitle;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  @NonNull
  public static FragmentMainWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component registered as the default applies here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainWrapperBinding>inflateInternal(inflater, R.layout.fragment_main_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, since the component overload
    // below passes those values.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back unattached; the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentMainWrapperBinding>inflateInternal(inflater, R.layout.fragment_main_wrapper, null, false, component);
  }

  @NonNull
  public static FragmentMainWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast throws ClassCastException if the binding found for
    // this layout is not a FragmentMainWrapperBinding.
    return (FragmentMainWrapperBinding)bind(component, view, R.layout.fragment_main_wrapper);
  }
}
