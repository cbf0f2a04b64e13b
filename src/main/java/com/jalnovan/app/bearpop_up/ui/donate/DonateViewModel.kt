/*
 * Holds a text LiveData that starts as "donate" and that update overwrites through setValue, so it
 * must be called on the main thread.
 */
package com.jalnovan.app.bearpop_up.ui.donate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DonateViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "donate"
    }
    val text: LiveData<String> = _text
    fun update(string: String) {
        _text.value = string
    }
}
