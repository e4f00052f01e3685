/*
 * Handles clicks on the guide's ClickComponent. It records the click time in TimeStore, dismisses
 * the presenter's current guide if there is one, then logs a decoded event.
 */
package app.quavilor.guide

import android.view.View
import app.storage3.TimeStore
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder

class GuideDismissClickHandler(private val owner: GuideSetupLambda) : View.OnClickListener {
    override fun onClick(v: View?) {
        TimeStore.instance.record(System.currentTimeMillis())
        owner.viewModel.presenter.guide?.dismiss()
        EventBroadcaster.instance.log(Base64Decoder.decode(byteArrayOf(), 47))
    }

}
