package com.vellafen.peldenia.screen.scenes.model.envelope

import android.view.animation.Animation
import com.vellafen.peldenia.ui.scenes.model.envelopetest.EnvelopeTestFragment

/** The rotation of a failed item's new probe: it runs until the progress reaches 100, when the page cancels it. */
class EnvelopeRotateListener(private val fragment: EnvelopeTestFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
