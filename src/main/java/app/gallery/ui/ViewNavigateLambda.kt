/*
 * Acts as a click handler that reports one tracking event and then navigates to one ARouter route,
 * both named by decoded strings.
 */
package app.gallery.ui

import android.view.View
import StringDecryptor.StringDecryptor.StringDecoder
import app.tracking.EventTracker
import com.alibaba.android.arouter.launcher.ARouter

object ViewNavigateLambda :
    (View) -> Unit {
    override fun invoke(it: View) {
        EventTracker.report(StringDecoder.decode(byteArrayOf(), 180))
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 57))
            .navigation()
    }
}
