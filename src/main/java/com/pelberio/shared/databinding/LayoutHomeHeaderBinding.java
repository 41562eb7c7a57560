/*
 * Declares the data-binding wrapper for the home header, exposing two tintable icons, a header
 * image view and a title text, plus two bindable variables: a Drawable image and a MainViewModel.
 * Setters are abstract and getters only read the protected fields, so a subclass setter must store
 * into mImage or mViewModel for the getters to see the value. The factories hand the
 * layout_home_header id to ViewDataBinding, with the default component unless one is given.
 */
package com.pelberio.shared.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class LayoutHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TintableImageView ivInfo;

  @NonNull
  public final TintableImageView ivSettings;

  @NonNull
  public final ImageView ivWelcomeScreenHeader;

  @NonNull
  public final CustomFontTextView tvWelcomeScreenHeaderTitle;

  @Bindable
  protected Drawable mImage;

  @Bindable
  protected MainViewModel mViewModel;

  protected LayoutHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TintableImageView ivInfo, TintableImageView ivSettings, ImageView ivWelcomeScreenHeader,
      CustomFontTextView tvWelcomeScreenHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.ivSettings = ivSettings;
    this.ivWelcomeScreenHeader = ivWelcomeScreenHeader;
    this.tvWelcomeScreenHeaderTitle = tvWelcomeScreenHeaderTitle;
  }

  /**
   * The implementation is expected to assign mImage, because getImage returns only that field.
   */
  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  /**
   * A null view model is allowed, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged to inflateInternal, which does any attaching
    // itself.
    return ViewDataBinding.<LayoutHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_home_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_home_header, null, false, component);
  }

  public static LayoutHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding's bind returning a binding for layout_home_header.
    return (LayoutHomeHeaderBinding)bind(component, view, R.layout.layout_home_header);
  }
}
