/*
 * Inflates or wraps the repeat_device_popup_layout layout and exposes its ScrollView root, three
 * text views (device name, popup name, oops_tv) and two CardViews, discard and stillSave. Both
 * inflate overloads end in bind, which looks up the children in a fixed order and stops at the
 * first one that is absent, so a layout missing several IDs reports only the earliest in that
 * order. The resulting object holds view references and keeps no other state.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

public final class RepeatDevicePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final CardView discard;

  @NonNull
  public final ScrollView layoutRunbackTip;

  @NonNull
  public final TextView oopsTv;

  @NonNull
  public final TextView popupName;

  @NonNull
  public final CardView stillSave;

  private RepeatDevicePopupLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView deviceName, @NonNull CardView discard,
      @NonNull ScrollView layoutRunbackTip, @NonNull TextView oopsTv,
      @NonNull TextView popupName, @NonNull CardView stillSave) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.discard = discard;
    this.layoutRunbackTip = layoutRunbackTip;
    this.oopsTv = oopsTv;
    this.popupName = popupName;
    this.stillSave = stillSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatDevicePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatDevicePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only shapes layout parameters, and it must be
    // non-null if attachToParent is true because the root is added by hand.
    View root = inflater.inflate(R.layout.repeat_device_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatDevicePopupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step records its ID in id before searching; for example, if device_name is found but
    // discard is not, the block is exited with id equal to R.id.discard.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.discard;
      CardView discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      // The root is the layout_runback_tip view itself, so it is cast instead of looked up and
      // cannot cause a missing-ID failure.
      ScrollView layoutRunbackTip = (ScrollView) rootView;

      id = R.id.oops_tv;
      TextView oopsTv = ViewBindings.findChildViewById(rootView, id);
      if (oopsTv == null) {
        break missingId;
      }

      id = R.id.popup_name;
      TextView popupName = ViewBindings.findChildViewById(rootView, id);
      if (popupName == null) {
        break missingId;
      }

      id = R.id.still_save;
      CardView stillSave = ViewBindings.findChildViewById(rootView, id);
      if (stillSave == null) {
        break missingId;
      }

      return new RepeatDevicePopupLayoutBinding((ScrollView) rootView, deviceName, discard,
          layoutRunbackTip, oopsTv, popupName, stillSave);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
