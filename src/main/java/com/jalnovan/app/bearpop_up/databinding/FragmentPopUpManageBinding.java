/*
 * Binds the seven named child views of the R.layout.fragment_pop_up_manage layout, whose root is a
 * ScrollView, to final fields. Both inflate methods end in bind, which checks each id in order and
 * either returns a fully populated binding or throws naming the first absent view.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

public final class FragmentPopUpManageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView guideBtn;

  @NonNull
  public final LinearLayout logShadow;

  @NonNull
  public final TextView logTip;

  @NonNull
  public final LinearLayout popUpCustomizeTarget;

  /**
   * Typed as CardView, so the views under popup_add_btn and popup_import_btn must be CardView or a
   * subclass; a mismatch fails with ClassCastException in bind, not the missing-view error.
   */
  @NonNull
  public final CardView popupAddBtn;

  @NonNull
  public final CardView popupImportBtn;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Private, so bind is the only way to build one, and it runs only after all seven lookups
   * succeeded.
   */
  private FragmentPopUpManageBinding(@NonNull ScrollView rootView, @NonNull ImageView guideBtn,
      @NonNull LinearLayout logShadow, @NonNull TextView logTip,
      @NonNull LinearLayout popUpCustomizeTarget, @NonNull CardView popupAddBtn,
      @NonNull CardView popupImportBtn, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.guideBtn = guideBtn;
    this.logShadow = logShadow;
    this.logTip = logTip;
    this.popUpCustomizeTarget = popUpCustomizeTarget;
    this.popupAddBtn = popupAddBtn;
    this.popupImportBtn = popupImportBtn;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopUpManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopUpManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root to parent afterwards when asked;
    // parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pop_up_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopUpManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On the first null lookup the break skips the return and control reaches the throw with id
    // naming that view; with guide_btn and welcome_tv both absent, the message names guide_btn
    // only.
    missingId: {
      id = R.id.guide_btn;
      ImageView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.log_shadow;
      LinearLayout logShadow = ViewBindings.findChildViewById(rootView, id);
      if (logShadow == null) {
        break missingId;
      }

      id = R.id.log_tip;
      TextView logTip = ViewBindings.findChildViewById(rootView, id);
      if (logTip == null) {
        break missingId;
      }

      id = R.id.pop_up_customize_target;
      LinearLayout popUpCustomizeTarget = ViewBindings.findChildViewById(rootView, id);
      if (popUpCustomizeTarget == null) {
        break missingId;
      }

      id = R.id.popup_add_btn;
      CardView popupAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupAddBtn == null) {
        break missingId;
      }

      id = R.id.popup_import_btn;
      CardView popupImportBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupImportBtn == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Unlike the customization and item bindings, no field here is the root itself; every field
      // comes from a lookup, and the root is cast to ScrollView, which throws ClassCastException
      // for any other root type.
      return new FragmentPopUpManageBinding((ScrollView) rootView, guideBtn, logShadow, logTip,
          popUpCustomizeTarget, popupAddBtn, popupImportBtn, welcomeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
