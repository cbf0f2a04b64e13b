/*
 * Binds the views of the R.layout.fragment_pop_up_customization layout to typed fields, so callers
 * reach each widget without repeated id lookups. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated tree straight to
 * bind. bind looks up every required id in a fixed order and builds the binding only when all are
 * found; the first missing one stops the scan and is reported by resource name. The resulting
 * object is immutable: its fields are final references into the one view tree whose root getRoot
 * returns.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

import me.panpf.sketch.SketchImageView;

/**
 * Instances exist only through bind, since the constructor is private; every public field is set
 * exactly once there and is non-null because bind refuses to construct while any lookup has
 * failed.
 */
public final class FragmentPopUpCustomizationBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ScrollView; getRoot returns it, and it is the top of the tree
   * every other field was found under.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout batteryColorSelector;

  @NonNull
  public final SeekBar batteryFontSizeSeekbar;

  @NonNull
  public final SwitchCompat batteryShowSwitch;

  @NonNull
  public final LinearLayout bgColorSelector;

  @NonNull
  public final TextView bindDeviceName;

  @NonNull
  public final LinearLayout bindDeviceNameTrigger;

  /**
   * Not found by id: bind assigns the root view itself here, so container and getRoot() are the
   * same ScrollView instance.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final SeekBar cornerSizeSeekbar;

  @NonNull
  public final LinearLayout customizationLayout;

  @NonNull
  public final LinearLayout deviceEditArea;

  @NonNull
  public final ImageView deviceRefreshBtn;

  @NonNull
  public final Spinner deviceSpinner;

  @NonNull
  public final RadioButton directionBottom;

  @NonNull
  public final RadioButton directionLeft;

  @NonNull
  public final RadioGroup directionRadioGroup;

  @NonNull
  public final RadioButton directionRight;

  @NonNull
  public final RadioButton directionTop;

  @NonNull
  public final EditText durationEditText;

  @NonNull
  public final ImageView guideBtn;

  /**
   * Typed as the Sketch library's SketchImageView, so the view under R.id.image must be that
   * class; any other type fails at the assignment in bind with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final SketchImageView image;

  @NonNull
  public final SeekBar imageSizeSeekbar;

  @NonNull
  public final EditText imageSpeedEditText;

  @NonNull
  public final CheckBox imageSpeedRecoverCheckbox;

  @NonNull
  public final LinearLayout layoutCustomizationPreview;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView logTip;

  @NonNull
  public final EditText loopTimeEditText;

  @NonNull
  public final CheckBox loopTimeForeverCheckbox;

  @NonNull
  public final SeekBar popupHeightSeekbar;

  /**
   * Typed as EditText here, so this layout's popup_name view must be editable text; the same id
   * name is bound as a plain TextView in the item binding.
   */
  @NonNull
  public final EditText popupName;

  @NonNull
  public final LinearLayout popupNameTrigger;

  @NonNull
  public final SeekBar popupWidthSeekbar;

  @NonNull
  public final FrameLayout previewArea;

  @NonNull
  public final LinearLayout proArea1;

  @NonNull
  public final LinearLayout proArea2;

  @NonNull
  public final LinearLayout proArea3;

  @NonNull
  public final Button resetTextBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final Button saveAndPreviewBtn;

  @NonNull
  public final SeekBar showPositionSeekbar;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, passing views it has already checked for null; argument order must match
   * the field list one to one, because many parameters share a widget type and a swapped pair
   * would still compile.
   */
  private FragmentPopUpCustomizationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout batteryColorSelector, @NonNull SeekBar batteryFontSizeSeekbar,
      @NonNull SwitchCompat batteryShowSwitch, @NonNull LinearLayout bgColorSelector,
      @NonNull TextView bindDeviceName, @NonNull LinearLayout bindDeviceNameTrigger,
      @NonNull ScrollView container, @NonNull SeekBar cornerSizeSeekbar,
      @NonNull LinearLayout customizationLayout, @NonNull LinearLayout deviceEditArea,
      @NonNull ImageView deviceRefreshBtn, @NonNull Spinner deviceSpinner,
      @NonNull RadioButton directionBottom, @NonNull RadioButton directionLeft,
      @NonNull RadioGroup directionRadioGroup, @NonNull RadioButton directionRight,
      @NonNull RadioButton directionTop, @NonNull EditText durationEditText,
      @NonNull ImageView guideBtn, @NonNull SketchImageView image,
      @NonNull SeekBar imageSizeSeekbar, @NonNull EditText imageSpeedEditText,
      @NonNull CheckBox imageSpeedRecoverCheckbox,
      @NonNull LinearLayout layoutCustomizationPreview, @NonNull TextView leftText,
      @NonNull TextView logTip, @NonNull EditText loopTimeEditText,
      @NonNull CheckBox loopTimeForeverCheckbox, @NonNull SeekBar popupHeightSeekbar,
      @NonNull EditText popupName, @NonNull LinearLayout popupNameTrigger,
      @NonNull SeekBar popupWidthSeekbar, @NonNull FrameLayout previewArea,
      @NonNull LinearLayout proArea1, @NonNull LinearLayout proArea2,
      @NonNull LinearLayout proArea3, @NonNull Button resetTextBtn,
      @NonNull TextView rightText, @NonNull Button saveAndPreviewBtn,
      @NonNull SeekBar showPositionSeekbar, @NonNull TextView title) {
    // Fields are assigned straight from the arguments with no checks of their own; the non-null
    // guarantee depends entirely on bind.
    this.rootView = rootView;
    this.batteryColorSelector = batteryColorSelector;
    this.batteryFontSizeSeekbar = batteryFontSizeSeekbar;
    this.batteryShowSwitch = batteryShowSwitch;
    this.bgColorSelector = bgColorSelector;
    this.bindDeviceName = bindDeviceName;
    this.bindDeviceNameTrigger = bindDeviceNameTrigger;
    this.container = container;
    this.cornerSizeSeekbar = cornerSizeSeekbar;
    this.customizationLayout = customizationLayout;
    this.deviceEditArea = deviceEditArea;
    this.deviceRefreshBtn = deviceRefreshBtn;
    this.deviceSpinner = deviceSpinner;
    this.directionBottom = directionBottom;
    this.directionLeft = directionLeft;
    this.directionRadioGroup = directionRadioGroup;
    this.directionRight = directionRight;
    this.directionTop = directionTop;
    this.durationEditText = durationEditText;
    this.guideBtn = guideBtn;
    this.image = image;
    this.imageSizeSeekbar = imageSizeSeekbar;
    this.imageSpeedEditText = imageSpeedEditText;
    this.imageSpeedRecoverCheckbox = imageSpeedRecoverCheckbox;
    this.layoutCustomizationPreview = layoutCustomizationPreview;
    this.leftText = leftText;
    this.logTip = logTip;
    this.loopTimeEditText = loopTimeEditText;
    this.loopTimeForeverCheckbox = loopTimeForeverCheckbox;
    this.popupHeightSeekbar = popupHeightSeekbar;
    this.popupName = popupName;
    this.popupNameTrigger = popupNameTrigger;
    this.popupWidthSeekbar = popupWidthSeekbar;
    this.previewArea = previewArea;
    this.proArea1 = proArea1;
    this.proArea2 = proArea2;
    this.proArea3 = proArea3;
    this.resetTextBtn = resetTextBtn;
    this.rightText = rightText;
    this.saveAndPreviewBtn = saveAndPreviewBtn;
    this.showPositionSeekbar = showPositionSeekbar;
    this.title = title;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView return type, so callers need no cast to use
   * ScrollView methods on the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params derived from a parent and is not
   * attached anywhere, so the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentPopUpCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopUpCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true; the parent is still
    // passed so the root's layout params are generated from its XML attributes for that parent
    // type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_pop_up_customization, parent, false);
    // With attachToParent true, parent must be non-null, otherwise the addView call below throws a
    // NullPointerException; the one-argument inflate never reaches this branch because it passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment; bind only searches under root, so attaching does not
    // change which views it finds.
    return bind(root);
  }

  /**
   * Accepts a tree already inflated from this layout; the tree must have a ScrollView root,
   * because the cast at the container step and the final constructor call both assume it.
   */
  @NonNull
  public static FragmentPopUpCustomizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out, skipping the return, so
    // control falls through to the throw with id still holding the id that was not found.
    missingId: {
      // The lookups run in this fixed order and stop at the first null; if both
      // battery_color_selector and title were absent, only battery_color_selector would be named
      // in the exception.
      id = R.id.battery_color_selector;
      LinearLayout batteryColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (batteryColorSelector == null) {
        break missingId;
      }

      id = R.id.battery_font_size_seekbar;
      SeekBar batteryFontSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (batteryFontSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.battery_show_switch;
      SwitchCompat batteryShowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (batteryShowSwitch == null) {
        break missingId;
      }

      id = R.id.bg_color_selector;
      LinearLayout bgColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgColorSelector == null) {
        break missingId;
      }

      id = R.id.bind_device_name;
      TextView bindDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceName == null) {
        break missingId;
      }

      id = R.id.bind_device_name_trigger;
      LinearLayout bindDeviceNameTrigger = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceNameTrigger == null) {
        break missingId;
      }

      // The root itself serves as container, so no id is checked here and this step cannot break
      // the block; a root that is not a ScrollView throws ClassCastException at this cast.
      ScrollView container = (ScrollView) rootView;

      id = R.id.corner_size_seekbar;
      SeekBar cornerSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (cornerSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.customization_layout;
      LinearLayout customizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (customizationLayout == null) {
        break missingId;
      }

      id = R.id.device_edit_area;
      LinearLayout deviceEditArea = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditArea == null) {
        break missingId;
      }

      id = R.id.device_refresh_btn;
      ImageView deviceRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceRefreshBtn == null) {
        break missingId;
      }

      id = R.id.device_spinner;
      Spinner deviceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpinner == null) {
        break missingId;
      }

      id = R.id.direction_bottom;
      RadioButton directionBottom = ViewBindings.findChildViewById(rootView, id);
      if (directionBottom == null) {
        break missingId;
      }

      id = R.id.direction_left;
      RadioButton directionLeft = ViewBindings.findChildViewById(rootView, id);
      if (directionLeft == null) {
        break missingId;
      }

      // The radio group and the four direction buttons are five separate required ids; removing
      // any one of them from the layout makes bind throw.
      id = R.id.direction_radio_group;
      RadioGroup directionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (directionRadioGroup == null) {
        break missingId;
      }

      id = R.id.direction_right;
      RadioButton directionRight = ViewBindings.findChildViewById(rootView, id);
      if (directionRight == null) {
        break missingId;
      }

      id = R.id.direction_top;
      RadioButton directionTop = ViewBindings.findChildViewById(rootView, id);
      if (directionTop == null) {
        break missingId;
      }

      id = R.id.duration_edit_text;
      EditText durationEditText = ViewBindings.findChildViewById(rootView, id);
      if (durationEditText == null) {
        break missingId;
      }

      id = R.id.guide_btn;
      ImageView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.image;
      SketchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_size_seekbar;
      SeekBar imageSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (imageSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.image_speed_edit_text;
      EditText imageSpeedEditText = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeedEditText == null) {
        break missingId;
      }

      id = R.id.image_speed_recover_checkbox;
      CheckBox imageSpeedRecoverCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeedRecoverCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_customization_preview;
      LinearLayout layoutCustomizationPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomizationPreview == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.log_tip;
      TextView logTip = ViewBindings.findChildViewById(rootView, id);
      if (logTip == null) {
        break missingId;
      }

      id = R.id.loop_time_edit_text;
      EditText loopTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (loopTimeEditText == null) {
        break missingId;
      }

      id = R.id.loop_time_forever_checkbox;
      CheckBox loopTimeForeverCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loopTimeForeverCheckbox == null) {
        break missingId;
      }

      id = R.id.popup_height_seekbar;
      SeekBar popupHeightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (popupHeightSeekbar == null) {
        break missingId;
      }

      id = R.id.popup_name;
      EditText popupName = ViewBindings.findChildViewById(rootView, id);
      if (popupName == null) {
        break missingId;
      }

      id = R.id.popup_name_trigger;
      LinearLayout popupNameTrigger = ViewBindings.findChildViewById(rootView, id);
      if (popupNameTrigger == null) {
        break missingId;
      }

      id = R.id.popup_width_seekbar;
      SeekBar popupWidthSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (popupWidthSeekbar == null) {
        break missingId;
      }

      id = R.id.preview_area;
      FrameLayout previewArea = ViewBindings.findChildViewById(rootView, id);
      if (previewArea == null) {
        break missingId;
      }

      id = R.id.pro_area1;
      LinearLayout proArea1 = ViewBindings.findChildViewById(rootView, id);
      if (proArea1 == null) {
        break missingId;
      }

      id = R.id.pro_area2;
      LinearLayout proArea2 = ViewBindings.findChildViewById(rootView, id);
      if (proArea2 == null) {
        break missingId;
      }

      id = R.id.pro_area3;
      LinearLayout proArea3 = ViewBindings.findChildViewById(rootView, id);
      if (proArea3 == null) {
        break missingId;
      }

      id = R.id.reset_text_btn;
      Button resetTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetTextBtn == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.save_and_preview_btn;
      Button saveAndPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAndPreviewBtn == null) {
        break missingId;
      }

      id = R.id.show_position_seekbar;
      SeekBar showPositionSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (showPositionSeekbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 40 lookups returned non-null; the root is cast again for the
      // rootView parameter, so rootView and container receive the same object.
      return new FragmentPopUpCustomizationBinding((ScrollView) rootView, batteryColorSelector,
          batteryFontSizeSeekbar, batteryShowSwitch, bgColorSelector, bindDeviceName,
          bindDeviceNameTrigger, container, cornerSizeSeekbar, customizationLayout,
          deviceEditArea, deviceRefreshBtn, deviceSpinner, directionBottom, directionLeft,
          directionRadioGroup, directionRight, directionTop, durationEditText, guideBtn, image,
          imageSizeSeekbar, imageSpeedEditText, imageSpeedRecoverCheckbox, layoutCustomizationPreview,
          leftText, logTip, loopTimeEditText, loopTimeForeverCheckbox, popupHeightSeekbar,
          popupName, popupNameTrigger, popupWidthSeekbar, previewArea, proArea1, proArea2,
          proArea3, resetTextBtn, rightText, saveAndPreviewBtn, showPositionSeekbar, title);
    }
    // id is the last value assigned before the break, that is the first missing view;
    // getResourceName turns it into a package:type/entry string, for example one ending in
    // :id/log_tip when log_tip is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException at bind time rather than as a null
    // field later, so callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
