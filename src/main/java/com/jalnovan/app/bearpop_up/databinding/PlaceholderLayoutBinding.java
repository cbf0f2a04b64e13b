/*
 * Inflates or wraps the placeholder_layout layout, whose only bound view is its LinearLayout root.
 * No child lookups are made, so bind can only fail on a null or wrongly typed root.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnovan.app.bearpop_up.R;

public final class PlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout placeholderLayout;

  private PlaceholderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout placeholderLayout) {
    this.rootView = rootView;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null guard is the only check. A null rootView throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout placeholderLayout = (LinearLayout) rootView;

    return new PlaceholderLayoutBinding((LinearLayout) rootView, placeholderLayout);
  }
}
