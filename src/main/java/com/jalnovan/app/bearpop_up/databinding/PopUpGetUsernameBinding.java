/*
 * Inflates or wraps the pop_up_get_username layout and keeps typed references to its ScrollView
 * root, two LinearLayout descendants, an EditText and two TextView descendants. bind looks up five
 * child IDs in order, reuses the root for layoutRunbackTip, and throws naming the first absent ID.
 * Both inflate overloads end in bind.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

public final class PopUpGetUsernameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final LinearLayout getUsername;

  /**
   * The root ScrollView itself, identical to getRoot's result.
   */
  @NonNull
  public final ScrollView layoutRunbackTip;

  @NonNull
  public final TextView oopsTv;

  @NonNull
  public final EditText orderEdit;

  @NonNull
  public final TextView resultText;

  private PopUpGetUsernameBinding(@NonNull ScrollView rootView, @NonNull LinearLayout closeBtn,
      @NonNull LinearLayout getUsername, @NonNull ScrollView layoutRunbackTip,
      @NonNull TextView oopsTv, @NonNull EditText orderEdit, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.getUsername = getUsername;
    this.layoutRunbackTip = layoutRunbackTip;
    this.oopsTv = oopsTv;
    this.orderEdit = orderEdit;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpGetUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpGetUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout parameters. Attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_up_get_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpGetUsernameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      id = R.id.close_btn;
      LinearLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.get_username;
      LinearLayout getUsername = ViewBindings.findChildViewById(rootView, id);
      if (getUsername == null) {
        break missingId;
      }

      // Being the root, this never fails the lookup chain. It only fails with ClassCastException
      // if the root is not a ScrollView, and that check comes before order_edit or result_text.
      ScrollView layoutRunbackTip = (ScrollView) rootView;

      id = R.id.oops_tv;
      TextView oopsTv = ViewBindings.findChildViewById(rootView, id);
      if (oopsTv == null) {
        break missingId;
      }

      id = R.id.order_edit;
      // The lookup's result is cast to EditText on assignment, so a view with this ID that is not
      // an EditText throws ClassCastException rather than breaking out.
      EditText orderEdit = ViewBindings.findChildViewById(rootView, id);
      if (orderEdit == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      return new PopUpGetUsernameBinding((ScrollView) rootView, closeBtn, getUsername,
          layoutRunbackTip, oopsTv, orderEdit, resultText);
    }
    // For example, if close_btn is present and get_username is absent, id holds R.id.get_username
    // here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
