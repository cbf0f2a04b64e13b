/*
 * Inflates or wraps the pop_up_custom_tip layout and keeps typed references to its ScrollView
 * root, a CardView descendant and a TextView descendant. bind looks up the two children, reuses
 * the root for layoutRunbackTip, and throws naming the first absent ID.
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

public final class PopUpCustomTipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView iKnow;

  /**
   * Refers to the root ScrollView, so it is the same object getRoot returns.
   */
  @NonNull
  public final ScrollView layoutRunbackTip;

  @NonNull
  public final TextView oopsTv;

  private PopUpCustomTipBinding(@NonNull ScrollView rootView, @NonNull CardView iKnow,
      @NonNull ScrollView layoutRunbackTip, @NonNull TextView oopsTv) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.layoutRunbackTip = layoutRunbackTip;
    this.oopsTv = oopsTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpCustomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is attached separately below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_custom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpCustomTipBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      id = R.id.i_know;
      CardView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      // Set between the two lookups without touching id. Being the root, it never triggers the
      // break, so id still holds R.id.i_know until the next assignment.
      ScrollView layoutRunbackTip = (ScrollView) rootView;

      id = R.id.oops_tv;
      TextView oopsTv = ViewBindings.findChildViewById(rootView, id);
      if (oopsTv == null) {
        break missingId;
      }

      return new PopUpCustomTipBinding((ScrollView) rootView, iKnow, layoutRunbackTip, oopsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
