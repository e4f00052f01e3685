package com.tools.coroutine.step.ext.activity

import androidx.fragment.app.FragmentActivity
import com.common.lib.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds an activity's steps to a [StepRunner]. */
object StepExt {
    /** A step that ends when it resumes the continuation it is given. */
    fun addStep(activity: FragmentActivity, runner: StepRunner, step: (Continuation<Unit>) -> Unit) {
        runner.steps.add { suspendCoroutine<Unit> { step(it) } }
    }

    /** A step that ends when [step] returns. */
    @JvmName("addPlainStep")
    fun addStep(activity: FragmentActivity, runner: StepRunner, step: () -> Unit) {
        runner.steps.add { step() }
    }
}
