/*
 * Binds the fragment_donate layout, a ScrollView root holding one Button and four LinearLayouts
 * looked up by ID. The inflate overloads inflate the layout and hand its root to bind. bind either
 * returns a binding with all five children present or throws a NullPointerException naming the
 * first missing ID, so it never returns a partly filled binding.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

/**
 * A view binding class for the layout layout/fragment_donate.xml.
 *
 * The root view of the bound layout is {@link #getRoot()}.
 * References to views are available by their ID.
 */
@SuppressWarnings("all")
public final class FragmentDonateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button contactQqBtn;

  @NonNull
  public final LinearLayout goAlipay;

  @NonNull
  public final LinearLayout goRegisterBtn;

  @NonNull
  public final LinearLayout goWechat;

  @NonNull
  public final LinearLayout qrcodeHelperBtn;

  private FragmentDonateBinding(@NonNull ScrollView rootView, @NonNull Button contactQqBtn,
      @NonNull LinearLayout goAlipay, @NonNull LinearLayout goRegisterBtn,
      @NonNull LinearLayout goWechat, @NonNull LinearLayout qrcodeHelperBtn) {
    this.rootView = rootView;
    this.contactQqBtn = contactQqBtn;
    this.goAlipay = goAlipay;
    this.goRegisterBtn = goRegisterBtn;
    this.goWechat = goWechat;
    this.qrcodeHelperBtn = qrcodeHelperBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned root is the layout's, not the parent; the manual
    // add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonateBinding bind(@NonNull View rootView) {
    // The ID currently looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and break out at the first null; since id is assigned before
    // each lookup, it still holds the failing ID after the block. For example, a layout lacking
    // go_wechat leaves id as R.id.go_wechat, and qrcode_helper_btn is never searched.
    missingId: {
      id = R.id.contact_qq_btn;
      Button contactQqBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactQqBtn == null) {
        break missingId;
      }

      id = R.id.go_alipay;
      LinearLayout goAlipay = ViewBindings.findChildViewById(rootView, id);
      if (goAlipay == null) {
        break missingId;
      }

      id = R.id.go_register_btn;
      LinearLayout goRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (goRegisterBtn == null) {
        break missingId;
      }

      id = R.id.go_wechat;
      LinearLayout goWechat = ViewBindings.findChildViewById(rootView, id);
      if (goWechat == null) {
        break missingId;
      }

      id = R.id.qrcode_helper_btn;
      LinearLayout qrcodeHelperBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeHelperBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ScrollView fails this
      // cast.
      return new FragmentDonateBinding((ScrollView) rootView, contactQqBtn, goAlipay,
          goRegisterBtn, goWechat, qrcodeHelperBtn);
    }
    // Converts the numeric ID to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
