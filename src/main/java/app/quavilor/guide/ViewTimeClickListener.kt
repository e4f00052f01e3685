/*
 * Handles clicks on the guide's target. It records the click time, uses performClick so the
 * covered view still runs its own action, then logs a decoded event.
 */
package app.quavilor.guide

import android.view.View
import app.storage3.TimeStore
import app.ads.cache.EventBroadcaster
import app.codec.text.TextDecoder

class ViewTimeClickListener(private val owner: GuideSetupLambda) : View.OnClickListener {
    override fun onClick(v: View?) {
        TimeStore.instance.record(System.currentTimeMillis())
        owner.viewModel.view.performClick()
        EventBroadcaster.instance.log(TextDecoder.decode(byteArrayOf(), 154))
    }
}
