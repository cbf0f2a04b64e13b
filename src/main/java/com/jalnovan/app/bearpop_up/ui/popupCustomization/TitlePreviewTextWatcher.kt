/*
 * Mirrors the title edit field into the preview text view after every edit.
 */
package com.jalnovan.app.bearpop_up.ui.popupCustomization

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TitlePreviewTextWatcher(
    private val titlePreview: TextView,
    private val titleEdit: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Copies the field's whole text, not the changed span, so after each edit the preview
        // matches the field.
        titlePreview.text = titleEdit.text
    }
}
