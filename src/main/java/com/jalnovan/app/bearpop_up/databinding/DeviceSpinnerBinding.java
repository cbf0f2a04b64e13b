/*
 * Binds the device_spinner layout, whose root is itself a TextView. The inflate overloads feed
 * bind, which exposes that one view both as the root and as text1.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnovan.app.bearpop_up.R;

/**
 * A view binding class for the layout layout/device_spinner.xml.
 */
@SuppressWarnings("javadoc")
public final class DeviceSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, not a child view, so changing its text changes the root.
   */
  @NonNull
  public final TextView text1;

  private DeviceSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no separate text1 child, so the root is cast and reused.
    TextView text1 = (TextView) rootView;

    return new DeviceSpinnerBinding((TextView) rootView, text1);
  }
}
