package com.jalnovan.app.bearpop_up.ui.popupCustomization

import android.util.TypedValue
import android.widget.SeekBar
import android.widget.TextView

class TitleSizeSeekBarListener(private val titlePreview: TextView) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
        // Preview size is progress plus 10 sp: progress 0 gives 10 sp, 20 gives 30 sp. A null
        // SeekBar throws.
        titlePreview.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            p0?.progress?.plus(10)?.toFloat()!!
        )
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {
    }

    override fun onStopTrackingTouch(p0: SeekBar?) {
    }
}
