package com.feature.scenes.page.landing

import app.media.model.ResultCallback
import app.scenes.ui.ScenesActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Ends the container's scene step when the scene's guide closes. */
class SceneDismissCallback(
    private val activity: ScenesActivity,
    private val continuation: Continuation<Unit>
) : ResultCallback<Boolean> {
    override fun accept(t: Boolean) {
        continuation.resume(Unit)
    }
}
