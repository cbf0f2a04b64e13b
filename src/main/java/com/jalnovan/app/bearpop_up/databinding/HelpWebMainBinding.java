/*
 * Inflates or wraps the help_web_main layout and keeps typed references to two TextView
 * descendants, a WebView descendant and the LinearLayout root. bind does all lookups and builds
 * the instance, and both inflate overloads end there. Nothing changes after construction.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

public final class HelpWebMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitHelp;

  @NonNull
  public final TextView openBrowser;

  @NonNull
  public final WebView webView;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout webViewHelp;

  private HelpWebMainBinding(@NonNull LinearLayout rootView, @NonNull TextView exitHelp,
      @NonNull TextView openBrowser, @NonNull WebView webView,
      @NonNull LinearLayout webViewHelp) {
    this.rootView = rootView;
    this.exitHelp = exitHelp;
    this.openBrowser = openBrowser;
    this.webView = webView;
    this.webViewHelp = webViewHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpWebMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpWebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_web_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpWebMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID left in id.
    int id;
    missingId: {
      id = R.id.exit_help;
      TextView exitHelp = ViewBindings.findChildViewById(rootView, id);
      if (exitHelp == null) {
        break missingId;
      }

      id = R.id.open_browser;
      TextView openBrowser = ViewBindings.findChildViewById(rootView, id);
      if (openBrowser == null) {
        break missingId;
      }

      // The WebView is looked up like the other children; a layout without it fails here with the
      // web_view resource name in the message.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself, so it cannot be missing. The
      // cast still throws ClassCastException if the root is not a LinearLayout.
      LinearLayout webViewHelp = (LinearLayout) rootView;

      return new HelpWebMainBinding((LinearLayout) rootView, exitHelp, openBrowser, webView,
          webViewHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
