package com.jalnovan.app.bearpop_up.ui.popupCustomization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalnovan.app.bearpop_up.data.PopupInfo

class PopupCustomizationViewModel : ViewModel() {

    /**
     * Starts as null until updatePopupInfo runs, so observers must handle a missing PopupInfo.
     */
    private val _customization = MutableLiveData<PopupInfo>().apply {
        value = null
    }
    val permissionLiveData: LiveData<PopupInfo> = _customization

    /**
     * setValue must be called on the main thread.
     */
    fun updatePopupInfo(popupInfo: PopupInfo) {
        _customization.value = popupInfo
    }
}
