/*
 * Wraps the synchronisation screen's view tree, whose root is a LinearLayout, and exposes its
 * buttons, status texts, wrappers and three nested list-item bindings as final fields. Both
 * inflate overloads end in bind, and callers can also pass an already inflated view to bind
 * directly. bind looks up every child in a fixed order and builds the object only when all nine
 * are found, so a constructed binding never holds a null field.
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
import com.pelberio.shared.databinding.ListItemSmallKeyEllipsizedValueBinding;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class FragmentSynchronisationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnImportFromDevice;

  @NonNull
  public final CustomFontButton btnSyncToDevice;

  /**
   * Each of the three info rows is held as its own nested binding rather than a raw view, built in
   * bind from the child view found under the matching id.
   */
  @NonNull
  public final ListItemSmallKeyEllipsizedValueBinding firmwareVersionWrapper;

  @NonNull
  public final ListItemSmallKeyEllipsizedValueBinding lastChangeWrapper;

  @NonNull
  public final ListItemSmallKeyEllipsizedValueBinding lastSynchronisationWrapper;

  @NonNull
  public final CustomFontTextView successText;

  @NonNull
  public final LinearLayout successWrapper;

  @NonNull
  public final CustomFontTextView warningText;

  @NonNull
  public final LinearLayout warningWrapper;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentSynchronisationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton btnImportFromDevice, @NonNull CustomFontButton btnSyncToDevice,
      @NonNull ListItemSmallKeyEllipsizedValueBinding firmwareVersionWrapper,
      @NonNull ListItemSmallKeyEllipsizedValueBinding lastChangeWrapper,
      @NonNull ListItemSmallKeyEllipsizedValueBinding lastSynchronisationWrapper,
      @NonNull CustomFontTextView successText, @NonNull LinearLayout successWrapper,
      @NonNull CustomFontTextView warningText, @NonNull LinearLayout warningWrapper) {
    this.rootView = rootView;
    this.btnImportFromDevice = btnImportFromDevice;
    this.btnSyncToDevice = btnSyncToDevice;
    this.firmwareVersionWrapper = firmwareVersionWrapper;
    this.lastChangeWrapper = lastChangeWrapper;
    this.lastSynchronisationWrapper = lastSynchronisationWrapper;
    this.successText = successText;
    this.successWrapper = successWrapper;
    this.warningText = warningText;
    this.warningWrapper = warningWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynchronisationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynchronisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that parent without adding the view, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_synchronisation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynchronisationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are absent the first one in this
      // order is reported; if both btnSyncToDevice and successText are missing, id still holds
      // R.id.btnSyncToDevice at the break.
      id = R.id.btnImportFromDevice;
      CustomFontButton btnImportFromDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnImportFromDevice == null) {
        break missingId;
      }

      id = R.id.btnSyncToDevice;
      CustomFontButton btnSyncToDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncToDevice == null) {
        break missingId;
      }

      id = R.id.firmwareVersionWrapper;
      View firmwareVersionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionWrapper == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining
      // lookups; an exception thrown inside that nested bind propagates from here rather than
      // through the missing-id path.
      ListItemSmallKeyEllipsizedValueBinding binding_firmwareVersionWrapper = ListItemSmallKeyEllipsizedValueBinding.bind(firmwareVersionWrapper);

      id = R.id.lastChangeWrapper;
      View lastChangeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lastChangeWrapper == null) {
        break missingId;
      }
      ListItemSmallKeyEllipsizedValueBinding binding_lastChangeWrapper = ListItemSmallKeyEllipsizedValueBinding.bind(lastChangeWrapper);

      id = R.id.lastSynchronisationWrapper;
      View lastSynchronisationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lastSynchronisationWrapper == null) {
        break missingId;
      }
      ListItemSmallKeyEllipsizedValueBinding binding_lastSynchronisationWrapper = ListItemSmallKeyEllipsizedValueBinding.bind(lastSynchronisationWrapper);

      id = R.id.successText;
      CustomFontTextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.successWrapper;
      LinearLayout successWrapper = ViewBindings.findChildViewById(rootView, id);
      if (successWrapper == null) {
        break missingId;
      }

      id = R.id.warningText;
      CustomFontTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warningWrapper;
      LinearLayout warningWrapper = ViewBindings.findChildViewById(rootView, id);
      if (warningWrapper == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type ends in ClassCastException instead of the
      // missing-view message.
      return new FragmentSynchronisationBinding((LinearLayout) rootView, btnImportFromDevice,
          btnSyncToDevice, binding_firmwareVersionWrapper, binding_lastChangeWrapper,
          binding_lastSynchronisationWrapper, successText, successWrapper, warningText,
          warningWrapper);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
