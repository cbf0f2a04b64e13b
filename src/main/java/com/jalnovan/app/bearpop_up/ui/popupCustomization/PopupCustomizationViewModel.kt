/*
 * Holds the popup being customized as observable LiveData; updatePopupInfo replaces it from the
 * main thread.
 */
package com.jalnovan.app.bearpop_up.ui.popupCustomization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalnovan.app.bearpop_up.data.PopupInfo

class PopupCustomizationViewModel : ViewModel() {

    /**
     * Set to null at start, so observers can first get null.
     */
    private val _popupInfo = MutableLiveData<PopupInfo>().apply {
        value = null
    }
    val popupInfoLiveData: LiveData<PopupInfo> = _popupInfo

    fun updatePopupInfo(popupInfo: PopupInfo) {
        _popupInfo.value = popupInfo
    }
}
