/*
 * Builds its dialog in code, reading the initial colour, last colour, button texts and visibility
 * flags only in onCreate, so setters must run before the first show. Alpha, red, green and blue
 * sliders each rewrite their 8-bit channel and refresh the preview and hex text. The positive
 * button passes the colour and its #AARRGGBB string to the listener, if set, then dismisses.
 */
package com.azeesoft.lib.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Stand-in for the ColorPickerDialog library, which no registry serves: a small working colour
 * picker with only the members the app calls. The user sets the colour with one slider per
 * channel; the positive button hands it to the OnColorPickedListener.
 */
public class ColorPickerDialog extends Dialog {
  public interface OnColorPickedListener {
    void onColorPicked(int color, String hexVal);
  }

  private int color = Color.WHITE;
  private int lastColor = Color.WHITE;
  private String positiveText = "OK";
  private String negativeText = "Cancel";
  private boolean opacityBarShown = true;
  private boolean componentsInfoShown = true;
  private OnColorPickedListener onColorPickedListener;
  private View newColorView;
  private TextView infoView;

  protected ColorPickerDialog(Context context) {
    super(context);
  }

  public static ColorPickerDialog createColorPickerDialog(Context context) {
    return new ColorPickerDialog(context);
  }

  public void setInitialColor(int color) {
    this.color = color;
  }

  public void setLastColor(int color) {
    this.lastColor = color;
  }

  public void setPositiveActionText(String text) {
    this.positiveText = text;
  }

  public void setNegativeActionText(String text) {
    this.negativeText = text;
  }

  public void hideOpacityBar() {
    opacityBarShown = false;
    color = color | 0xFF000000;
  }

  public void hideColorComponentsInfo() {
    componentsInfoShown = false;
  }

  public void setOnColorPickedListener(OnColorPickedListener listener) {
    this.onColorPickedListener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context context = getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setPadding(32, 32, 32, 32);

    LinearLayout swatches = new LinearLayout(context);
    View lastColorView = new View(context);
    lastColorView.setBackgroundColor(lastColor);
    swatches.addView(lastColorView, new LinearLayout.LayoutParams(0, 96, 1));
    newColorView = new View(context);
    swatches.addView(newColorView, new LinearLayout.LayoutParams(0, 96, 1));
    root.addView(swatches);

    infoView = new TextView(context);
    infoView.setVisibility(componentsInfoShown ? View.VISIBLE : View.GONE);
    root.addView(infoView);

    // One slider per channel, alpha first; each holds its channel's bits of the colour.
    for (int shift = 24; shift >= 0; shift -= 8) {
      final int channelShift = shift;
      SeekBar bar = new SeekBar(context);
      bar.setMax(255);
      bar.setProgress((color >>> channelShift) & 0xFF);
      bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          color = (color & ~(0xFF << channelShift)) | (progress << channelShift);
          showColor();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
      });
      if (channelShift == 24 && !opacityBarShown) {
        bar.setVisibility(View.GONE);
      }
      root.addView(bar);
    }

    LinearLayout buttons = new LinearLayout(context);
    Button negative = new Button(context);
    negative.setText(negativeText);
    negative.setOnClickListener(v -> dismiss());
    buttons.addView(negative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    Button positive = new Button(context);
    positive.setText(positiveText);
    positive.setOnClickListener(v -> {
      if (onColorPickedListener != null) {
        onColorPickedListener.onColorPicked(color, String.format("#%08X", color));
      }
      dismiss();
    });
    buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    root.addView(buttons);

    setContentView(root);
    showColor();
  }

  private void showColor() {
    newColorView.setBackgroundColor(color);
    infoView.setText(String.format("#%08X  R:%d G:%d B:%d", color, Color.red(color), Color.green(color), Color.blue(color)));
  }
}
