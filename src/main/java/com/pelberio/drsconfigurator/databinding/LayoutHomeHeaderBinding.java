/*
 * Wraps the home header layout, rooted in a RelativeLayout, and exposes two tintable icons, a
 * header image and a title text. inflate loads the layout and optionally attaches it to a parent
 * before delegating to bind. bind looks up the four children in order and throws
 * NullPointerException naming the first one it cannot find, so a returned binding has every field
 * set.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TintableImageView ivInfo;

  @NonNull
  public final TintableImageView ivSettings;

  @NonNull
  public final ImageView ivWelcomeScreenHeader;

  @NonNull
  public final CustomFontTextView tvWelcomeScreenHeaderTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LayoutHomeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TintableImageView ivInfo, @NonNull TintableImageView ivSettings,
      @NonNull ImageView ivWelcomeScreenHeader,
      @NonNull CustomFontTextView tvWelcomeScreenHeaderTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivSettings = ivSettings;
    this.ivWelcomeScreenHeader = ivWelcomeScreenHeader;
    this.tvWelcomeScreenHeaderTitle = tvWelcomeScreenHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with ivInfo present but
      // ivSettings and the title missing, the message names ivSettings.
      id = R.id.ivInfo;
      TintableImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      TintableImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivWelcomeScreenHeader;
      ImageView ivWelcomeScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeScreenHeader == null) {
        break missingId;
      }

      id = R.id.tvWelcomeScreenHeaderTitle;
      CustomFontTextView tvWelcomeScreenHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeScreenHeaderTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new LayoutHomeHeaderBinding((RelativeLayout) rootView, ivInfo, ivSettings,
          ivWelcomeScreenHeader, tvWelcomeScreenHeaderTitle);
    }
    // getResourceName converts the id kept from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
