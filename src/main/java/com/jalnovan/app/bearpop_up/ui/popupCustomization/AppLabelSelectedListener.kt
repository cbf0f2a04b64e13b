/*
 * Forwards spinner selections to a callback as the fragment's app label at the selected position.
 */
package com.jalnovan.app.bearpop_up.ui.popupCustomization

import android.view.View
import android.widget.AdapterView

class AppLabelSelectedListener(
    private val onAppLabelSelected: (String) -> Unit,
    private val fragment: PopupCustomizationFragment
) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        selectedItemView: View?,
        position: Int,
        id: Long
    ) {
        // The position indexes appLabelList directly, so the list must match the spinner's items.
        onAppLabelSelected(fragment.appLabelList[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
