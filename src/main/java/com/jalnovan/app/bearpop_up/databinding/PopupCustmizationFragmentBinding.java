/*
 * Inflates or wraps the popup_custmization_fragment layout, exposing its ConstraintLayout root
 * both through getRoot and as popupCustmization, plus the message text view. Inflation always
 * delegates to bind, which looks up message and fails fast with that ID's resource name if it is
 * absent.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

public final class PopupCustmizationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout popupCustmization;

  private PopupCustmizationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull ConstraintLayout popupCustmization) {
    this.rootView = rootView;
    this.message = message;
    this.popupCustmization = popupCustmization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustmizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustmizationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards gives the same result as attaching during
    // inflation, but attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_custmization_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustmizationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that the failure path after the labeled block knows which
      // view was missing.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // No lookup is needed because the root is the popup_custmization view, so the same object is
      // cast and stored twice.
      ConstraintLayout popupCustmization = (ConstraintLayout) rootView;

      return new PopupCustmizationFragmentBinding((ConstraintLayout) rootView, message,
          popupCustmization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
