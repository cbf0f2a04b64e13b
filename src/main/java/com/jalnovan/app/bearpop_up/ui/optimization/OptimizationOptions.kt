/*
 * Keys the options updateOption can change; only battery exemption exists.
 */
package com.jalnovan.app.bearpop_up.ui.optimization

enum class OptimizationOptions {
    BATTERY_OPTIMIZED
}
