package com.mc.cpyr.lib_common.utils.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.AnimationEvent
import app.animation.lifecycle.LifecycleAnimator
import app.animation.lifecycle.ObjectAnimatorDriver
import app.animation.lifecycle.ValueAnimatorDriver

/** ROTATION turns a view; VALUE counts a number from one value to another. */
enum class AnimType { ROTATION, VALUE }

/** An animator of [type] tied to this owner's lifecycle; [attach] receives its event stream. */
fun LifecycleOwner.createAnimator(type: AnimType, attach: (MutableLiveData<AnimationEvent?>) -> Unit): LifecycleAnimator =
    when (type) {
        AnimType.ROTATION -> ObjectAnimatorDriver(this, attach)
        AnimType.VALUE -> ValueAnimatorDriver(this, attach)
    }
