/*
 * A loading dialog whose content is a single image spun endlessly about its own centre. The
 * rotation is configured in init but not started there. Both cancel and dismiss stop it and detach
 * it from the image, so the spin ends however the dialog closes.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.app.module.cleanup.R

class AppManagerLoadingDialog(context: Context) :
    Dialog(context, R.style.LoadingDialogTheme) {

    val loadingView: ImageView
    val rotateAnimation: RotateAnimation

    init {
        setContentView(R.layout.cleanup_app_manager_dialog_loading)
        this.loadingView = findViewById<View>(R.id.iv_loading) as ImageView
        // Pivot 0.5 RELATIVE_TO_SELF on both axes turns the image about its centre, and 0 to 360
        // degrees is one full turn.
        rotateAnimation = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // One turn per 1000 ms, with linear speed and infinite RESTART repeats, gives a constant
        // spin with no easing at the 360-to-0 seam.
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatMode = Animation.RESTART
    }

    /**
     * Stopping the animation and clearing it from the view lets the image drop the running
     * animation once the dialog closes.
     */
    override fun cancel() {
        super.cancel()
        rotateAnimation.cancel()
        loadingView.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        loadingView.clearAnimation()
    }
}
