/*
 * View model that keeps the guide on screen so it can be dismissed when the model is cleared, and
 * decides guide availability.
 */
package app.quavilor.guide

import app.auth.AuthManager
import app.ui.databinding.UiStateViewModel
import com.mc.cpyr.guide.Guide
import com.vellafen.module.quavilor.manager.QuavilorGuide

class GuidePresenter : UiStateViewModel() {
    val guideLazy: Lazy<QuavilorGuide> = lazy { QuavilorGuide() }

    var guide : Guide? = null

    override fun onCleared() {
        guide?.dismiss()
    }

    fun isAvailable() : Boolean {
        val msgCfg = AuthManager.instance.requireSession?.msgCfg
        // False when there is no session or no message config.
        return msgCfg != null && !msgCfg.isSdkTypeValid
    }
}
