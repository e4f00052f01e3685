/*
 * Handles a tap on the guide's target by forwarding the click to the host view, then posting a
 * guide-click event whose parameters carry the guide's id.
 */
package app.quavilor.guide

import android.view.View
import app.ads.cache.EventBroadcaster
import app.core.EventCode
import app.codec.text.TextDecoder

class GuideClickListener(
    private val setup: GuideSetup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        setup.host.view.performClick()

        // Reading guideLazy.value creates the QuavilorGuide on first access.
        val taskId = setup.host.presenter.guideLazy.value.id.toString()
        val spExtra = EventBroadcaster.createParams(byteArrayOf(), 75, taskId)
        spExtra.put(TextDecoder.decode(byteArrayOf(), 230), taskId)

        EventBroadcaster.post(byteArrayOf(), 44, EventCode.guideClick, spExtra)
    }
}
