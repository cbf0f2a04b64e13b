/*
 * Inflates or wraps the nav_header_main layout and keeps typed references to its LinearLayout
 * root, two TextView descendants and two LinearLayout descendants. bind performs the four lookups
 * in field order and builds the instance, and each inflate overload ends in bind.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bearIdTv;

  /**
   * Typed as LinearLayout, not Button. The lookup casts to the declared type, so the view under
   * this ID must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout navLoginBtn;

  @NonNull
  public final LinearLayout navLogoutBtn;

  @NonNull
  public final TextView proTip;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView bearIdTv,
      @NonNull LinearLayout navLoginBtn, @NonNull LinearLayout navLogoutBtn,
      @NonNull TextView proTip) {
    this.rootView = rootView;
    this.bearIdTv = bearIdTv;
    this.navLoginBtn = navLoginBtn;
    this.navLogoutBtn = navLogoutBtn;
    this.proTip = proTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned view is always the
    // inflated root, never parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    // Each step sets id before its lookup, so after any break id names the view that failed. The
    // checks stop at the first absence, and later IDs are not looked up.
    missingId: {
      id = R.id.bear_id_tv;
      TextView bearIdTv = ViewBindings.findChildViewById(rootView, id);
      if (bearIdTv == null) {
        break missingId;
      }

      id = R.id.nav_login_btn;
      LinearLayout navLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (navLoginBtn == null) {
        break missingId;
      }

      id = R.id.nav_logout_btn;
      LinearLayout navLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (navLogoutBtn == null) {
        break missingId;
      }

      id = R.id.pro_tip;
      TextView proTip = ViewBindings.findChildViewById(rootView, id);
      if (proTip == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; otherwise ClassCastException is thrown, not the
      // missing-view exception.
      return new NavHeaderMainBinding((LinearLayout) rootView, bearIdTv, navLoginBtn, navLogoutBtn,
          proTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
