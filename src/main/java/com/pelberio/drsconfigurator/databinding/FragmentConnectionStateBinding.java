/*
 * View binding for the fragment_connection_state layout, holding typed references to nine views
 * under a LinearLayout root: two images, two texts, two buttons and three state containers.
 * inflate always inflates without attaching, adds the root to parent itself when asked, and then
 * hands the root to bind. bind resolves every view by id under the root. It either builds the
 * binding with all of them or throws an exception naming the first id it could not find.
 */
package com.pelberio.drsconfigurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelberio.drsconfigurator.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

public final class FragmentConnectionStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batteryLevelIcon;

  @NonNull
  public final CustomFontButton changeDeviceButton;

  @NonNull
  public final CustomFontTextView connectedText;

  @NonNull
  public final CustomFontTextView connectionStateRifleScopeTitle;

  @NonNull
  public final ImageView rifleScopeImage;

  @NonNull
  public final CustomFontButton searchNewDevices;

  /**
   * Each state container is a distinct LinearLayout; the binding only references them and does not
   * switch between them.
   */
  @NonNull
  public final LinearLayout stateConnected;

  @NonNull
  public final LinearLayout stateConnecting;

  @NonNull
  public final LinearLayout stateDisconnected;

  /**
   * Private, so the only way to get an instance is bind, which passes a non-null value for every
   * argument.
   */
  private FragmentConnectionStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView batteryLevelIcon, @NonNull CustomFontButton changeDeviceButton, @NonNull CustomFontTextView connectedText, @NonNull CustomFontTextView connectionStateRifleScopeTitle, @NonNull ImageView rifleScopeImage, @NonNull CustomFontButton searchNewDevices, @NonNull LinearLayout stateConnected, @NonNull LinearLayout stateConnecting, @NonNull LinearLayout stateDisconnected) {
    this.rootView = rootView;
    this.batteryLevelIcon = batteryLevelIcon;
    this.changeDeviceButton = changeDeviceButton;
    this.connectedText = connectedText;
    this.connectionStateRifleScopeTitle = connectionStateRifleScopeTitle;
    this.rifleScopeImage = rifleScopeImage;
    this.searchNewDevices = searchNewDevices;
    this.stateConnected = stateConnected;
    this.stateConnecting = stateConnecting;
    this.stateDisconnected = stateDisconnected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps parent's layout
    // params on the root while attaching only when attachToParent is true. In that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_connection_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the labelled block,
    // id still holds the first missing view's id. For example, with batteryLevelIcon present and
    // changeDeviceButton absent, the message names changeDeviceButton and no later lookup runs.
    missingId: {
      id = R.id.batteryLevelIcon;
      ImageView batteryLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelIcon == null) {
        break missingId;
      }

      id = R.id.changeDeviceButton;
      CustomFontButton changeDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDeviceButton == null) {
        break missingId;
      }

      id = R.id.connectedText;
      CustomFontTextView connectedText = ViewBindings.findChildViewById(rootView, id);
      if (connectedText == null) {
        break missingId;
      }

      id = R.id.connectionStateRifleScopeTitle;
      CustomFontTextView connectionStateRifleScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionStateRifleScopeTitle == null) {
        break missingId;
      }

      id = R.id.rifleScopeImage;
      ImageView rifleScopeImage = ViewBindings.findChildViewById(rootView, id);
      if (rifleScopeImage == null) {
        break missingId;
      }

      id = R.id.searchNewDevices;
      CustomFontButton searchNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (searchNewDevices == null) {
        break missingId;
      }

      id = R.id.stateConnected;
      LinearLayout stateConnected = ViewBindings.findChildViewById(rootView, id);
      if (stateConnected == null) {
        break missingId;
      }

      id = R.id.stateConnecting;
      LinearLayout stateConnecting = ViewBindings.findChildViewById(rootView, id);
      if (stateConnecting == null) {
        break missingId;
      }

      id = R.id.stateDisconnected;
      LinearLayout stateDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (stateDisconnected == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast to LinearLayout, so a root
      // of another type fails with ClassCastException rather than the missing-id message.
      return new FragmentConnectionStateBinding((LinearLayout) rootView, batteryLevelIcon, changeDeviceButton, connectedText, connectionStateRifleScopeTitle, rifleScopeImage, searchNewDevices, stateConnected, stateConnecting, stateDisconnected);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
