/*
 * Resizes the title preview as the seek bar moves.
 */
package com.jalnovan.app.bearpop_up.ui.popupCustomization

import android.util.TypedValue
import android.widget.SeekBar
import android.widget.TextView

class TitleSizeSeekBarListener(private val titlePreview: TextView) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The size in sp is the progress plus 10, read from the seek bar itself: progress 0 gives
        // 10sp, and 14 gives 24sp.
        titlePreview.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            seekBar?.progress?.plus(10)?.toFloat()!!
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
