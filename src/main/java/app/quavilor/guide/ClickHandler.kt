/*
 * Stateless singleton click listener that logs a decoded event through EventBroadcaster.
 * GuideSetupLambda passes it as the second listener for the guide's target click.
 */
package app.quavilor.guide

import android.view.View
import app.codec.base64.Base64Decoder
import app.ads.cache.EventBroadcaster

object ClickHandler : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBroadcaster.instance.log(Base64Decoder.decode(byteArrayOf(), 29))
    }
}
