package app.scenes.landing

import android.content.Context
import app.media.config.SceneInfo
import com.alibaba.android.arouter.launcher.ARouter
import scenes.guide.landing.SceneLandingHelper

/**
 * The app manager as a scene (type 20, left out of recommendations like the other tool scenes): its start opens the
 * app manager page by its route and records the start.
 */
class AppManagerModule : SceneLandingHelper() {

    override fun createConfig() = SceneInfo(20, "")

    override fun start(context: Context): Boolean {
        ARouter.getInstance().build("/cl/fragment/app_manager").navigation(context)
        recordSceneStart()
        return true
    }
}
