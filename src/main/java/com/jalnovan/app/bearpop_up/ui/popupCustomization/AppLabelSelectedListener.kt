package com.jalnovan.app.bearpop_up.ui.popupCustomization

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

class AppLabelSelectedListener(
    private val selectPkg: Ref.ObjectRef<String>,
    private val fragment: PopupCustomizationFragment
) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        selectedItemView: View?,
        position: Int,
        id: Long
    ) {
        // Position indexes appLabelList directly, so that list must hold the spinner's items in
        // the same order, or this throws.
        selectPkg.element = fragment.appLabelList[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
