/*
 * Holds the announcement text as LiveData, starting with a fixed heading; update replaces it and
 * must run on the main thread.
 */
package com.jalnovan.app.bearpop_up.ui.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PostViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "公告"
    }
    val text: LiveData<String> = _text

    fun update(string: String) {
        _text.value = string
    }
}
