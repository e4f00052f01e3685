/*
 * Handles a tap on one entry of a scene list. It reports a click event, builds a second event
 * describing the cached scenes, then starts the tapped scene. All state comes from the
 * ScenesViewModel reached through the handler's fragment, so that fragment must still be attached
 * when a click arrives.
 */
package app.scenes.landing.content

import android.view.View
import app.ads.cache.EventBroadcaster
import app.ui.base.OnItemClickListener
import app.scenes.adloading.ScenesViewModel
import app.lib.scenes.scene.base.LandingScene
import app.codec.StringCodec
import app.text.SpanHelper
import oo0o00O0.oO0oOOoO.oooOOo0

class ReportItemClickListener(handler: ReportItemHandler) :
    OnItemClickListener {
    /**
     * Used only to reach the hosting fragment, its model and its context at click time.
     */
    val itemHandler: ReportItemHandler

    init {
        this.itemHandler = handler
    }

    override fun onItemClick(view: View, position: Int, data: Any) {
        // 点击《场景列表》其中一个场景
        val sceneLandingHelper = data as LandingScene
        val fragment = itemHandler.fragment
        val source = (fragment.mModel as ScenesViewModel).sourceInfo.source
        val params = SpanHelper.newParams(byteArrayOf(), 150, source)
        // The same source value goes both into newParams and into the map under a separate key.
        params.put(oooOOo0.oo0ooO0(byteArrayOf(), 229), source)
        SpanHelper.reportEvent(byteArrayOf(), 128, EventBroadcaster, params)
        val landing = (itemHandler.fragment.mModel as ScenesViewModel).scene
        val sceneInfo = landing.config
        val map: MutableMap<String?, String?> = HashMap()

        // 按cachedIds顺序，用"+"拼接
        val ids = landing.cachedIds
        var list = ""
        // For cachedIds [3, 7] named A and B, list ends as "A+B+", keeping the trailing plus.
        for (id in ids) {
            list += landing.getSceneName(id) + "+"
        }

        val actionCode = landing.statusCode
        // Only 201 adds the joined list and only 202 adds a fixed pair; any other code adds
        // neither.
        when (actionCode) {
            201 -> {
                map[oooOOo0.oo0ooO0(byteArrayOf(), 191)] =
                    list
            }
            202 -> {
                map[StringCodec.decode(byteArrayOf(), 239)] =
                    StringCodec.decode(byteArrayOf(), 247)
            }
        }
        map[StringCodec.decode(byteArrayOf(), 231)] =
            sceneInfo.name
        // position indexes cachedIds directly, so the clicked list must follow cachedIds order; a
        // position past its end throws.
        map[oooOOo0.oo0ooO0(byteArrayOf(), 140)] =
            landing.getSceneName(landing.cachedIds[position])
        EventBroadcaster.report(oooOOo0.oo0ooO0(byteArrayOf(), 199), map)
        val context = itemHandler.fragment.requireContext()
        // Started only after both events are sent, using the fragment's context.
        sceneLandingHelper.start(context)
    }
}
