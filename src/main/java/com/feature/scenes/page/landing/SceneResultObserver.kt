package com.feature.scenes.page.landing

import androidx.lifecycle.Observer
import app.scenes.ui.ScenesActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Ends the container's scene step once the scene has a result. */
class SceneResultObserver(
    private val activity: ScenesActivity,
    private val continuation: Continuation<Unit>
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == null) return
        ScenesActivity.getScenesViewModel(activity).sceneResult.removeObserver(this)
        continuation.resume(Unit)
    }
}
