package com.jalnovan.app.bearpop_up.ui.popupCustomization

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TitlePreviewTextWatcher(
    private val titlePreview: TextView,
    private val titleEdit: TextView
) : TextWatcher {
    override fun beforeTextChanged(c: CharSequence?, p2: Int, p3: Int, p4: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * Copies the whole edit field on every change, so the preview always mirrors it, even when
     * text is cleared.
     */
    override fun afterTextChanged(s: Editable?) {
        titlePreview.text = titleEdit.text
    }
}
