/*
 * Inflates the pop_up_runback_tip layout, or wraps one that is already inflated, and exposes its
 * ScrollView root and the oops_tv text view as typed final fields. Both inflate overloads end in
 * bind, which looks up the child once so callers need no repeated searches.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

public final class PopUpRunbackTipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the root view itself, because the root carries this ID, so bind casts the root instead
   * of searching for it.
   */
  @NonNull
  public final ScrollView layoutRunbackTip;

  @NonNull
  public final TextView oopsTv;

  private PopUpRunbackTipBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView layoutRunbackTip, @NonNull TextView oopsTv) {
    this.rootView = rootView;
    this.layoutRunbackTip = layoutRunbackTip;
    this.oopsTv = oopsTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpRunbackTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpRunbackTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters; the root is
    // attached by hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_up_runback_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpRunbackTipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      ScrollView layoutRunbackTip = (ScrollView) rootView;

      id = R.id.oops_tv;
      TextView oopsTv = ViewBindings.findChildViewById(rootView, id);
      if (oopsTv == null) {
        break missingId;
      }

      return new PopUpRunbackTipBinding((ScrollView) rootView, layoutRunbackTip, oopsTv);
    }
    // Reached only through the break; id still holds the ID whose lookup returned null (here
    // oops_tv), and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
