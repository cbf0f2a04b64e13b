/*
 * Inflates or wraps the fragment_post layout and keeps typed references to its ScrollView root and
 * four Button descendants. Both inflate overloads end in bind, which performs every lookup and is
 * the only caller of the private constructor. The instance holds no other state.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

public final class FragmentPostBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button checkUpdateBtn;

  @NonNull
  public final Button goCoolapk;

  @NonNull
  public final Button goPost;

  @NonNull
  public final Button goResp;

  private FragmentPostBinding(@NonNull ScrollView rootView, @NonNull Button checkUpdateBtn,
      @NonNull Button goCoolapk, @NonNull Button goPost, @NonNull Button goResp) {
    this.rootView = rootView;
    this.checkUpdateBtn = checkUpdateBtn;
    this.goCoolapk = goCoolapk;
    this.goPost = goPost;
    this.goResp = goResp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters and root remains the
    // inflated view. Attaching happens below, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    // Lookups run in field order, and the first null ends the block. For example, if
    // check_update_btn is found but go_coolapk is absent, id still holds R.id.go_coolapk and the
    // message names it.
    missingId: {
      id = R.id.check_update_btn;
      Button checkUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateBtn == null) {
        break missingId;
      }

      id = R.id.go_coolapk;
      Button goCoolapk = ViewBindings.findChildViewById(rootView, id);
      if (goCoolapk == null) {
        break missingId;
      }

      id = R.id.go_post;
      Button goPost = ViewBindings.findChildViewById(rootView, id);
      if (goPost == null) {
        break missingId;
      }

      id = R.id.go_resp;
      Button goResp = ViewBindings.findChildViewById(rootView, id);
      if (goResp == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; another root type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentPostBinding((ScrollView) rootView, checkUpdateBtn, goCoolapk, goPost,
          goResp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
