/*
 * Inflates or wraps the layout_popup_base layout and keeps typed references to its FrameLayout
 * root, four TextView descendants, an ImageView and a SketchImageView. bind checks six child IDs
 * in a fixed order and throws on the first one absent, and both inflate overloads end in bind. The
 * fields are final, so a binding always points at the views of one inflation.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

import me.panpf.sketch.SketchImageView;

public final class LayoutPopupBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutPopupBase;

  @NonNull
  public final TextView pBat;

  @NonNull
  public final ImageView pBatImg;

  @NonNull
  public final SketchImageView pImage;

  @NonNull
  public final TextView pLeftText;

  @NonNull
  public final TextView pRightText;

  @NonNull
  public final TextView pTitle;

  private LayoutPopupBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutPopupBase, @NonNull TextView pBat, @NonNull ImageView pBatImg,
      @NonNull SketchImageView pImage, @NonNull TextView pLeftText, @NonNull TextView pRightText,
      @NonNull TextView pTitle) {
    this.rootView = rootView;
    this.layoutPopupBase = layoutPopupBase;
    this.pBat = pBat;
    this.pBatImg = pBatImg;
    this.pImage = pImage;
    this.pLeftText = pLeftText;
    this.pRightText = pRightText;
    this.pTitle = pTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps root as the inflated view, with parent used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_popup_base, parent, false);
    // addView dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupBaseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // This cast runs before id is first set and cannot reach the missing-view path. A root that
      // is not a FrameLayout throws ClassCastException instead.
      FrameLayout layoutPopupBase = (FrameLayout) rootView;

      id = R.id.p_bat;
      TextView pBat = ViewBindings.findChildViewById(rootView, id);
      if (pBat == null) {
        break missingId;
      }

      id = R.id.p_bat_img;
      ImageView pBatImg = ViewBindings.findChildViewById(rootView, id);
      if (pBatImg == null) {
        break missingId;
      }

      // The lookup's result is cast to the type of the variable it is assigned to. So a view with
      // this ID of another type throws ClassCastException here rather than breaking out.
      id = R.id.p_Image;
      SketchImageView pImage = ViewBindings.findChildViewById(rootView, id);
      if (pImage == null) {
        break missingId;
      }

      id = R.id.p_left_text;
      TextView pLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pLeftText == null) {
        break missingId;
      }

      id = R.id.p_right_text;
      TextView pRightText = ViewBindings.findChildViewById(rootView, id);
      if (pRightText == null) {
        break missingId;
      }

      id = R.id.p_Title;
      TextView pTitle = ViewBindings.findChildViewById(rootView, id);
      if (pTitle == null) {
        break missingId;
      }

      return new LayoutPopupBaseBinding((FrameLayout) rootView, layoutPopupBase, pBat, pBatImg,
          pImage, pLeftText, pRightText, pTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
