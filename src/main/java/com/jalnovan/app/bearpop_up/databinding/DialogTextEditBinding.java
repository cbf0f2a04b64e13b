/*
 * Binds the dialog_text_edit layout, a LinearLayout root holding a Spinner, a SeekBar, an
 * EditText, a TextView and three LinearLayouts found by ID. The inflate overloads feed bind, which
 * builds an instance only when all seven children are present, so every public field of a returned
 * binding is non-null. A missing child ends binding with a NullPointerException naming its
 * resource ID.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

/**
 * A view binding class for the layout layout/dialog_text_edit.xml.
 */
@SuppressWarnings("javadoc")
public final class DialogTextEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner appSpinner;

  @NonNull
  public final LinearLayout colorSelectBtn;

  @NonNull
  public final SeekBar fontSizeSeekbar;

  @NonNull
  public final EditText textEdit;

  @NonNull
  public final LinearLayout textEditComplete;

  @NonNull
  public final LinearLayout textEditDiscard;

  @NonNull
  public final TextView textPreview;

  private DialogTextEditBinding(@NonNull LinearLayout rootView, @NonNull Spinner appSpinner,
      @NonNull LinearLayout colorSelectBtn, @NonNull SeekBar fontSizeSeekbar,
      @NonNull EditText textEdit, @NonNull LinearLayout textEditComplete,
      @NonNull LinearLayout textEditDiscard, @NonNull TextView textPreview) {
    this.rootView = rootView;
    this.appSpinner = appSpinner;
    this.colorSelectBtn = colorSelectBtn;
    this.fontSizeSeekbar = fontSizeSeekbar;
    this.textEdit = textEdit;
    this.textEditComplete = textEditComplete;
    this.textEditDiscard = textEditDiscard;
    this.textPreview = textPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's root rather than the parent;
    // attaching happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextEditBinding bind(@NonNull View rootView) {
    // The ID currently looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup leaves early through break on the first null, skipping the constructor, and
    // because id is set before every lookup, the code after the block knows which one failed. For
    // example, if font_size_seekbar is absent, app_spinner and color_select_btn succeed, the block
    // is left with id equal to R.id.font_size_seekbar, and the later views are never searched.
    missingId: {
      id = R.id.app_spinner;
      Spinner appSpinner = ViewBindings.findChildViewById(rootView, id);
      if (appSpinner == null) {
        break missingId;
      }

      id = R.id.color_select_btn;
      LinearLayout colorSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectBtn == null) {
        break missingId;
      }

      id = R.id.font_size_seekbar;
      SeekBar fontSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.text_edit;
      EditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_edit_complete;
      LinearLayout textEditComplete = ViewBindings.findChildViewById(rootView, id);
      if (textEditComplete == null) {
        break missingId;
      }

      id = R.id.text_edit_discard;
      LinearLayout textEditDiscard = ViewBindings.findChildViewById(rootView, id);
      if (textEditDiscard == null) {
        break missingId;
      }

      id = R.id.text_preview;
      TextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root itself must be a
      // LinearLayout or this cast throws.
      return new DialogTextEditBinding((LinearLayout) rootView, appSpinner, colorSelectBtn,
          fontSizeSeekbar, textEdit, textEditComplete, textEditDiscard, textPreview);
    }
    // Turns the numeric ID into its resource name so the error message names the missing view;
    // only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
