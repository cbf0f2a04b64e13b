/*
 * Inflates or wraps the update_tip layout and exposes its ScrollView root (also as
 * layoutRunbackTip), the title and content text views, and the goCoolapk and iKnow CardViews.
 * Inflation always goes through bind, which fails with a NullPointerException naming the first
 * missing child ID, checked in the order content, go_coolapk, i_know, title.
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

public final class UpdateTipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CardView goCoolapk;

  @NonNull
  public final CardView iKnow;

  @NonNull
  public final ScrollView layoutRunbackTip;

  @NonNull
  public final TextView title;

  private UpdateTipBinding(@NonNull ScrollView rootView, @NonNull TextView content,
      @NonNull CardView goCoolapk, @NonNull CardView iKnow,
      @NonNull ScrollView layoutRunbackTip, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.goCoolapk = goCoolapk;
    this.iKnow = iKnow;
    this.layoutRunbackTip = layoutRunbackTip;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent afterwards only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.update_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateTipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before every lookup so the code after this block can name the view that was
    // not found; the only return inside the block builds a complete binding.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.go_coolapk;
      CardView goCoolapk = ViewBindings.findChildViewById(rootView, id);
      if (goCoolapk == null) {
        break missingId;
      }

      id = R.id.i_know;
      CardView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so it never triggers the missing-ID path.
      ScrollView layoutRunbackTip = (ScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UpdateTipBinding((ScrollView) rootView, content, goCoolapk, iKnow,
          layoutRunbackTip, title);
    }
    // Reached only through a break; for example, with title absent, id is R.id.title and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
