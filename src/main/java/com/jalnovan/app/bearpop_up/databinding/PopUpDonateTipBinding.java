/*
 * Inflates or wraps the pop_up_donate_tip layout and keeps typed references to its ScrollView
 * root, a CardView and two TextView descendants. bind looks up three children in order, takes
 * layoutRunbackTip from the root, and builds the instance. The instance changes nothing after
 * construction.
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

public final class PopUpDonateTipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView iKnow;

  @NonNull
  public final TextView iKnowText;

  /**
   * Points at the root ScrollView rather than a child.
   */
  @NonNull
  public final ScrollView layoutRunbackTip;

  @NonNull
  public final TextView oopsTv;

  private PopUpDonateTipBinding(@NonNull ScrollView rootView, @NonNull CardView iKnow,
      @NonNull TextView iKnowText, @NonNull ScrollView layoutRunbackTip,
      @NonNull TextView oopsTv) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.iKnowText = iKnowText;
    this.layoutRunbackTip = layoutRunbackTip;
    this.oopsTv = oopsTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpDonateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpDonateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, with parent used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.pop_up_donate_tip, parent, false);
    // When true, parent must be non-null; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpDonateTipBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      id = R.id.i_know;
      CardView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.i_know_text;
      TextView iKnowText = ViewBindings.findChildViewById(rootView, id);
      if (iKnowText == null) {
        break missingId;
      }

      // Cast before oops_tv is looked up, so a root that is not a ScrollView throws
      // ClassCastException even when oops_tv is also absent.
      ScrollView layoutRunbackTip = (ScrollView) rootView;

      id = R.id.oops_tv;
      TextView oopsTv = ViewBindings.findChildViewById(rootView, id);
      if (oopsTv == null) {
        break missingId;
      }

      return new PopUpDonateTipBinding((ScrollView) rootView, iKnow, iKnowText, layoutRunbackTip,
          oopsTv);
    }
    // Reached only through a break. getResourceName turns the stored integer ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
