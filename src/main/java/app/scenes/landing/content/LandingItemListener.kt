package app.scenes.landing.content

import androidx.fragment.app.FragmentActivity
import com.vellafen.peldenia.manager.scenes.ScenesManager
import scenes.guide.landing.SceneLandingHelper

/** A click on a scene of the one-key clean page's list: opens that scene, as the page's button does. */
object LandingItemListener : (FragmentActivity, SceneLandingHelper) -> Unit {
    override fun invoke(activity: FragmentActivity, scene: SceneLandingHelper) {
        ScenesManager.getInstance().openScene(activity, scene.config.type)
    }
}
