/*
 * View binding for the fragment_reticle layout, exposing a text view for the maximum correctable
 * distance and two reticle views of different classes under a LinearLayout root. inflate inflates
 * unattached, optionally adds the root to parent, and then calls bind. bind requires all three
 * views, so a layout lacking either reticle view makes it throw.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.drsconfigurator.R;
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.v1.ReticleViewV1;
import com.pelberio.drsconfigurator.ui.home.synchronisation.reticle.v2.ReticleViewV2;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class FragmentReticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView maximumCorrectableDistance;

  /**
   * Both reticle fields are non-null in every instance; the binding itself does not choose between
   * them.
   */
  @NonNull
  public final ReticleViewV1 reticleViewV1;

  @NonNull
  public final ReticleViewV2 reticleViewV2;

  private FragmentReticleBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView maximumCorrectableDistance, @NonNull ReticleViewV1 reticleViewV1, @NonNull ReticleViewV2 reticleViewV2) {
    this.rootView = rootView;
    this.maximumCorrectableDistance = maximumCorrectableDistance;
    this.reticleViewV1 = reticleViewV1;
    this.reticleViewV2 = reticleViewV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards attaches only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view, leaving that view's id in id
    // for the message below. For example, a missing reticleViewV1 is reported even if
    // reticleViewV2 is missing too.
    missingId: {
      id = R.id.maximumCorrectableDistance;
      CustomFontTextView maximumCorrectableDistance = ViewBindings.findChildViewById(rootView, id);
      if (maximumCorrectableDistance == null) {
        break missingId;
      }

      id = R.id.reticleViewV1;
      ReticleViewV1 reticleViewV1 = ViewBindings.findChildViewById(rootView, id);
      if (reticleViewV1 == null) {
        break missingId;
      }

      id = R.id.reticleViewV2;
      ReticleViewV2 reticleViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (reticleViewV2 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; casting the root to LinearLayout fails with
      // ClassCastException for any other root type.
      return new FragmentReticleBinding((LinearLayout) rootView, maximumCorrectableDistance, reticleViewV1, reticleViewV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
