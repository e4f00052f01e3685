package app.scenes.landing

import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper

/**
 * The scene under type 4, the one type that the home menu lists (network speed icon) and no other scene takes; it runs
 * as the base scene does: its start opens the scenes container with the scene animation page.
 */
class LandingPageStyle : SceneLandingHelper() {

    override fun createConfig() = SceneInfo(4, "")
}
