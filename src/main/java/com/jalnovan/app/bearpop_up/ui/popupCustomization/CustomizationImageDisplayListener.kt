/*
 * After Sketch finishes showing an image in the fragment's image view, this tunes GIF playback;
 * the start, cancel and error callbacks do nothing.
 */
package com.jalnovan.app.bearpop_up.ui.popupCustomization

import android.graphics.drawable.Drawable
import com.jalnovan.app.bearpop_up.data.PopupInfo
import me.panpf.sketch.decode.ImageAttrs
import me.panpf.sketch.drawable.SketchGifDrawable
import me.panpf.sketch.request.CancelCause
import me.panpf.sketch.request.DisplayListener
import me.panpf.sketch.request.ErrorCause
import me.panpf.sketch.request.ImageFrom
import me.panpf.sketch.util.SketchUtils

class CustomizationImageDisplayListener(
    private val fragment: PopupCustomizationFragment,
    private val info: PopupInfo
) : DisplayListener {
    override fun onStarted() {
    }

    override fun onCompleted(drawable: Drawable, from: ImageFrom, attr: ImageAttrs) {
        val image = fragment.image
        // Inspects the view's current drawable through SketchUtils.getLastDrawable rather than the
        // drawable argument; anything but a SketchGifDrawable is left untouched.
        val lastDrawable: Drawable? = SketchUtils.getLastDrawable(image.drawable)
        if (lastDrawable != null && lastDrawable is SketchGifDrawable) {
            // The loop count comes from the info given to this listener, the speed from the
            // fragment's own popupInfo.
            lastDrawable.setLoopCount(info.loopTime!!)
            lastDrawable.setSpeed(fragment.popupInfo.imageSpeed)
        }
    }

    override fun onCanceled(cause: CancelCause) {
    }

    override fun onError(cause: ErrorCause) {
    }
}
