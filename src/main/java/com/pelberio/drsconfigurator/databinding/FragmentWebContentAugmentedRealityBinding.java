/*
 * Data-binding class for the fragment_web_content_augmented_reality layout, exposing its
 * CustomFontButton btStartAugmentedReality and its WebView. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and all bind overloads end in the inherited
 * bind with the same id. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * while the deprecated ones take the component from the caller.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;

public abstract class FragmentWebContentAugmentedRealityBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btStartAugmentedReality;

  @NonNull
  public final WebView webview;

  /**
   * The class is abstract and this constructor protected, so instances come only from a subclass,
   * obtained through inflate or bind.
   */
  protected FragmentWebContentAugmentedRealityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btStartAugmentedReality, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStartAugmentedReality = btStartAugmentedReality;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWebContentAugmentedRealityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebContentAugmentedRealityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the inflater as given, and with a null root nothing is attached.
    return ViewDataBinding.<FragmentWebContentAugmentedRealityBinding>inflateInternal(inflater, R.layout.fragment_web_content_augmented_reality, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebContentAugmentedRealityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebContentAugmentedRealityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied and the caller must add the
    // returned root itself.
    return ViewDataBinding.<FragmentWebContentAugmentedRealityBinding>inflateInternal(inflater, R.layout.fragment_web_content_augmented_reality, null, false, component);
  }

  @NonNull
  public static FragmentWebContentAugmentedRealityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebContentAugmentedRealityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast to this class.
    return (FragmentWebContentAugmentedRealityBinding)bind(component, view, R.layout.fragment_web_content_augmented_reality);
  }
}
