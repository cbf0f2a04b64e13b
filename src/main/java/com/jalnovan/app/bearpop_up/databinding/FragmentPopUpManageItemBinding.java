/*
 * Binds the views of one R.layout.fragment_pop_up_manage_item layout, whose root is a
 * LinearLayout, to final fields. The root doubles as the popUpCustomizeItem field, and bind checks
 * six ids in order, returning a complete binding or throwing for the first one it cannot find.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

public final class FragmentPopUpManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindDeviceName;

  @NonNull
  public final CardView itemLogShadow;

  /**
   * Holds the same LinearLayout as rootView and getRoot(); bind sets it from the root, not from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout popUpCustomizeItem;

  @NonNull
  public final ImageView popupDeleteBtn;

  @NonNull
  public final ImageView popupEditBtn;

  @NonNull
  public final TextView popupName;

  @NonNull
  public final ImageView popupShareBtn;

  private FragmentPopUpManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindDeviceName, @NonNull CardView itemLogShadow,
      @NonNull LinearLayout popUpCustomizeItem, @NonNull ImageView popupDeleteBtn,
      @NonNull ImageView popupEditBtn, @NonNull TextView popupName,
      @NonNull ImageView popupShareBtn) {
    this.rootView = rootView;
    this.bindDeviceName = bindDeviceName;
    this.itemLogShadow = itemLogShadow;
    this.popUpCustomizeItem = popUpCustomizeItem;
    this.popupDeleteBtn = popupDeleteBtn;
    this.popupEditBtn = popupEditBtn;
    this.popupName = popupName;
    this.popupShareBtn = popupShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopUpManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopUpManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers inflating into a parent with attachToParent false still get layout params generated
    // for that parent, but must add the root themselves; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pop_up_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopUpManageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bind_device_name;
      TextView bindDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceName == null) {
        break missingId;
      }

      id = R.id.item_log_shadow;
      CardView itemLogShadow = ViewBindings.findChildViewById(rootView, id);
      if (itemLogShadow == null) {
        break missingId;
      }

      // This step never breaks the block because no lookup happens; a root that is not a
      // LinearLayout throws ClassCastException here instead.
      LinearLayout popUpCustomizeItem = (LinearLayout) rootView;

      id = R.id.popup_delete_btn;
      ImageView popupDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupDeleteBtn == null) {
        break missingId;
      }

      id = R.id.popup_edit_btn;
      ImageView popupEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupEditBtn == null) {
        break missingId;
      }

      id = R.id.popup_name;
      TextView popupName = ViewBindings.findChildViewById(rootView, id);
      if (popupName == null) {
        break missingId;
      }

      id = R.id.popup_share_btn;
      ImageView popupShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupShareBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views; rootView and popUpCustomizeItem get
      // the same root object.
      return new FragmentPopUpManageItemBinding((LinearLayout) rootView, bindDeviceName,
          itemLogShadow, popUpCustomizeItem, popupDeleteBtn, popupEditBtn, popupName,
          popupShareBtn);
    }
    // Reports the first missing id in lookup order as a package:type/entry name, for example one
    // ending in :id/popup_edit_btn when that button is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
