/*
 * Publishes the list of popups for the manage screen as LiveData, starting from an empty list.
 */
package com.jalnovan.app.bearpop_up.ui.popupManage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalnovan.app.bearpop_up.data.PopupInfo

class PopupManageViewModel : ViewModel() {
    private var popupList = arrayListOf<PopupInfo>()
    private val _popupCustomize = MutableLiveData<List<PopupInfo>>().apply {
        value = popupList
    }
    val popupCustomizeLiveData: LiveData<List<PopupInfo>> = _popupCustomize

    /**
     * Replaces the published list wholesale; assigning value requires the main thread.
     */
    fun update(popupList: List<PopupInfo>) {
        _popupCustomize.value = popupList
    }
}
