/*
 * Holds one mutable options bean and republishes it through LiveData after each update, starting
 * with battery exemption set to false.
 */
package com.jalnovan.app.bearpop_up.ui.optimization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OptimizationViewModel : ViewModel() {

    private var optimizationOptions = OptimizationOptionsBean(false)
    private val _options = MutableLiveData<OptimizationOptionsBean>()
    val optionsLiveData : LiveData<OptimizationOptionsBean> = _options

    init {
       _options.value = optimizationOptions
    }

    fun updateOption(option : OptimizationOptions,enable : Boolean) {
        when(option) {
            OptimizationOptions.BATTERY_OPTIMIZED ->optimizationOptions.batteryOptimized = enable
        }
        // The same instance is set again; LiveData notifies anyway since setValue does not compare
        // values, and it must run on the main thread.
        _options.value = optimizationOptions
    }

}
