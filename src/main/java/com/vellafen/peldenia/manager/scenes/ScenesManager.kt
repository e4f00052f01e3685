package com.vellafen.peldenia.manager.scenes

import android.app.Activity
import android.content.Context
import app.media.config.DataBundle
import app.scenes.ui.ScenesActivity
import scenes.guide.landing.SceneLandingHelper

/** The app's scenes by type, and the mode they run in. */
class ScenesManager private constructor() {
    val scenes = LinkedHashMap<Int, SceneLandingHelper>()

    /** The normal mode, or the simple one (scan landing page, result page without recommendations). */
    enum class Mode { NORMAL, SIMPLE }

    var mode = Mode.NORMAL

    fun isSimpleMode() = mode == Mode.SIMPLE

    /** Whether the result page's text tells the size that was cleaned. */
    var showSize = true

    fun isShowSize() = showSize

    /** Whether scenes with a report page show it in place of their landing page. */
    var alternativeLanding = false

    fun isAlternativeLanding() = alternativeLanding

    fun findScene(type: Int): SceneLandingHelper? = scenes[type]

    /** Keeps [scene] under its config's type. */
    fun register(scene: SceneLandingHelper) {
        scenes[scene.config.type] = scene
    }

    /** Opens the scene registered under [type] by its own start (its permission check first, where it has one). */
    fun openScene(context: Context, type: Int) {
        findScene(type)?.start(context)
    }

    /** An event that a page did not handle: opens the scene registered under its type, if there is one. */
    fun onAdEvent(activity: Activity, type: Int) {
        if (findScene(type) != null) ScenesActivity.startActivity(activity, DataBundle(type, null, null, null, null))
    }

    /** Goes on from a scene's own page to its scenes page (its steps, then its result) for [type], if registered. */
    fun gotoResultPage(context: Context, type: Int) {
        if (findScene(type) != null) ScenesActivity.startActivity(context, DataBundle(type, null, null, null, null))
    }

    /** A registered scene: redoes its permission-gated work (its junk scan), then calls back if given one. */
    interface Scene {
        fun onPermissionResult(callback: (() -> Unit)?)
    }

    /** Which landing styles the landing page may pick from (the news style is picked only in the background, or when neither other style is on). */
    class LandingConfig {
        var speedEnabled = true
        var cleanEnabled = true

        fun isSpeedEnabled() = speedEnabled

        fun isCleanEnabled() = cleanEnabled
    }

    companion object {
        val sdkConfig = LandingConfig()

        @get:JvmName("instance")
        private val instance by lazy { ScenesManager() }

        @JvmStatic
        fun getInstance() = instance
    }
}
