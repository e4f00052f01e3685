package com.feature.scenes.page.landing

import app.media.model.ResultCallback
import app.scenes.ui.ScenesActivity
import kotlin.coroutines.Continuation

/** Takes the outcome of the scene's guide page to the container's scene result. */
class SceneShowCallback(
    private val activity: ScenesActivity,
    private val continuation: Continuation<Unit>
) : ResultCallback<Boolean> {
    override fun accept(t: Boolean) {
        ScenesActivity.getScenesViewModel(activity).sceneResult.value = t
    }
}
