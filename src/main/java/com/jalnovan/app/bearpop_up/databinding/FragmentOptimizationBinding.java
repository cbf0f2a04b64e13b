/*
 * Binds the fragment_optimization layout, a ScrollView root holding three TextViews, three Buttons
 * and two LinearLayouts found by ID. Callers get an instance either from an inflate overload,
 * which inflates the layout and then calls bind, or from bind directly on a view inflated
 * elsewhere. bind requires all eight children, and the first one missing ends binding with a
 * NullPointerException naming its ID, so every public field of a returned binding is non-null.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

/**
 * A view binding class for the layout layout/fragment_optimization.xml.
 *
 * The root view of the bound layout is {@link #getRoot()}.
 * References to views are available by their ID.
 */
@SuppressWarnings("all")
public final class FragmentOptimizationBinding implements ViewBinding {
  /**
   * The ScrollView passed to the constructor; getRoot returns this same reference.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accessibilityStatus;

  @NonNull
  public final Button batteryOptimizeBtn;

  @NonNull
  public final TextView beforeUsingTv;

  @NonNull
  public final Button goAccessibilityBtn;

  @NonNull
  public final LinearLayout hideTaskArea;

  @NonNull
  public final LinearLayout pureModeBtn;

  @NonNull
  public final Button runBackPermissionBtn;

  @NonNull
  public final TextView textSlideshow;

  private FragmentOptimizationBinding(@NonNull ScrollView rootView,
      @NonNull TextView accessibilityStatus, @NonNull Button batteryOptimizeBtn,
      @NonNull TextView beforeUsingTv, @NonNull Button goAccessibilityBtn,
      @NonNull LinearLayout hideTaskArea, @NonNull LinearLayout pureModeBtn,
      @NonNull Button runBackPermissionBtn, @NonNull TextView textSlideshow) {
    this.rootView = rootView;
    this.accessibilityStatus = accessibilityStatus;
    this.batteryOptimizeBtn = batteryOptimizeBtn;
    this.beforeUsingTv = beforeUsingTv;
    this.goAccessibilityBtn = goAccessibilityBtn;
    this.hideTaskArea = hideTaskArea;
    this.pureModeBtn = pureModeBtn;
    this.runBackPermissionBtn = runBackPermissionBtn;
    this.textSlideshow = textSlideshow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout's root and only borrows the parent's
    // layout params; a true attachToParent then adds it manually below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptimizationBinding bind(@NonNull View rootView) {
    // The ID currently looked up is kept so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for every failed lookup: each check breaks out on
    // null, skipping the return, while id keeps the ID last searched. For example, with
    // before_using_tv absent, accessibility_status and battery_optimize_btn are found, the block
    // exits with id equal to R.id.before_using_tv, and the remaining five are never searched.
    missingId: {
      id = R.id.accessibility_status;
      TextView accessibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityStatus == null) {
        break missingId;
      }

      id = R.id.battery_optimize_btn;
      Button batteryOptimizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizeBtn == null) {
        break missingId;
      }

      id = R.id.before_using_tv;
      TextView beforeUsingTv = ViewBindings.findChildViewById(rootView, id);
      if (beforeUsingTv == null) {
        break missingId;
      }

      id = R.id.go_accessibility_btn;
      Button goAccessibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (goAccessibilityBtn == null) {
        break missingId;
      }

      id = R.id.hide_task_area;
      LinearLayout hideTaskArea = ViewBindings.findChildViewById(rootView, id);
      if (hideTaskArea == null) {
        break missingId;
      }

      id = R.id.pure_mode_btn;
      LinearLayout pureModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (pureModeBtn == null) {
        break missingId;
      }

      id = R.id.run_back_permission_btn;
      Button runBackPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (runBackPermissionBtn == null) {
        break missingId;
      }

      id = R.id.text_slideshow;
      TextView textSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (textSlideshow == null) {
        break missingId;
      }

      // Only reached when all eight lookups found a view; the root must itself be a ScrollView or
      // this cast throws ClassCastException.
      return new FragmentOptimizationBinding((ScrollView) rootView, accessibilityStatus,
          batteryOptimizeBtn, beforeUsingTv, goAccessibilityBtn, hideTaskArea, pureModeBtn,
          runBackPermissionBtn, textSlideshow);
    }
    // Resolves the failing numeric ID to its resource name so the message identifies the view;
    // only that first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
