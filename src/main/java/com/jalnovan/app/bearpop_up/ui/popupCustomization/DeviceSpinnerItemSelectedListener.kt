package com.jalnovan.app.bearpop_up.ui.popupCustomization

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

class DeviceSpinnerItemSelectedListener : AdapterView.OnItemSelectedListener {
    /**
     * Paints the selected item's text white; a null item view, as a restored selection may give,
     * is left alone.
     */
    override fun onItemSelected(parent: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        (selectedItemView as TextView?)?.setTextColor(Color.WHITE)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
