package com.jalnovan.app.bearpop_up

// Default navigate-up fallback used when building the AppBarConfiguration.
object NavigateUpFallback : Function0<Boolean> {
    /**
     * Returning false reports that the fallback handled no up navigation.
     */
    override fun invoke(): Boolean {
        return false
    }
}
