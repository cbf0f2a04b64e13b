/*
 * Mutable holder of the battery-exemption flag the view model publishes.
 */
package com.jalnovan.app.bearpop_up.ui.optimization

data class OptimizationOptionsBean(
    var batteryOptimized : Boolean
)
