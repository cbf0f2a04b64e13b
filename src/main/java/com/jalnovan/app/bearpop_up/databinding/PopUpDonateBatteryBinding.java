/*
 * Inflates or wraps the pop_up_donate_battery layout and keeps typed references to its ScrollView
 * root, a CardView and three TextView descendants. bind checks four child IDs in order, takes
 * layoutRunbackTip from the root itself, and throws on the first absent view. Both inflate
 * overloads end in bind.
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

public final class PopUpDonateBatteryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final CardView iKnow;

  @NonNull
  public final TextView iKnowText;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ScrollView layoutRunbackTip;

  @NonNull
  public final TextView oopsTv;

  private PopUpDonateBatteryBinding(@NonNull ScrollView rootView, @NonNull TextView batteryText,
      @NonNull CardView iKnow, @NonNull TextView iKnowText,
      @NonNull ScrollView layoutRunbackTip, @NonNull TextView oopsTv) {
    this.rootView = rootView;
    this.batteryText = batteryText;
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
  public static PopUpDonateBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view whose root layout attributes are not resolved, because no parent
    // is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpDonateBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_up_donate_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpDonateBatteryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      // Checked first, so if battery_text and i_know are both absent the exception names
      // battery_text.
      id = R.id.battery_text;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      // Lookups search only under rootView, so the same i_know ID used by other layouts' bindings
      // does not interfere.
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

      // The first root cast happens here, before oops_tv is checked. So a root that is not a
      // ScrollView throws ClassCastException even if oops_tv is absent.
      ScrollView layoutRunbackTip = (ScrollView) rootView;

      id = R.id.oops_tv;
      TextView oopsTv = ViewBindings.findChildViewById(rootView, id);
      if (oopsTv == null) {
        break missingId;
      }

      return new PopUpDonateBatteryBinding((ScrollView) rootView, batteryText, iKnow, iKnowText,
          layoutRunbackTip, oopsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
