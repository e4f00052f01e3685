package com.vellafen.openlib.ui

import androidx.fragment.app.FragmentActivity

/**
 * The start-up screen; its start-up jobs are run through a [StepRunner].
 */
abstract class SimpleStartupActivity : FragmentActivity() {

    /** Runs [step] of the start-up for [activity]. */
    class StepRunner(val activity: FragmentActivity, val step: Enum<*>)
}
