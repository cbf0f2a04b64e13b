/*
 * Hosts the popup customization screen by placing a PopupCustomizationFragment in its container,
 * and gives that screen the popup id from the launching intent.
 */
package com.jalnovan.app.bearpop_up

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalnovan.app.bearpop_up.ui.popupCustomization.PopupCustomizationFragment

class PopupCustomizationActivity : AppCompatActivity(){
    private var popupId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_custmization_activity)
        // Skipped after recreation, because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PopupCustomizationFragment.newInstance())
                .commitNow()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    public fun getPopupId(): Int {
        // Re-reads the "popupId" extra on each call, giving 0 when it is absent.
        popupId = intent.getIntExtra("popupId", 0)
        return popupId
    }

}
