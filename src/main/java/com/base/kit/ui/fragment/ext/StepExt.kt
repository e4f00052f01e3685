package com.base.kit.ui.fragment.ext

import androidx.fragment.app.Fragment
import com.common.lib.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a fragment's step to [runner]: it ends when it resumes its continuation; false fails the runner. */
fun Fragment.addStep(runner: StepRunner, step: (Continuation<Boolean>) -> Unit) {
    runner.steps.add {
        if (!suspendCoroutine<Boolean> { step(it) }) throw IllegalStateException("step refused")
    }
}
