/*
 * On click, reports one decoded event to EventTracker and logs another to EventBroadcaster, then
 * shows the holder's album fragment with a decoded tag. If albumFragment is null, nothing is
 * shown.
 */
package app.gallery.ui

import android.view.View
import app.ui.text.FavoritesHolder
import app.ads.cache.EventBroadcaster
import app.tracking.EventTracker
import app.util.cipher.StringCipher
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 弹窗点击监听器
 *
 * 功能：上报事件后显示弹窗
 */
class SheetClickListener(
    private val activity: FavoritesHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventTracker.report(StringCipher.decodeAndDecrypt(byteArrayOf() , 0xD1))
        EventBroadcaster.log(StringDecoder.decode(byteArrayOf() , 0xB4))
        activity.albumFragment?.show(activity.supportFragmentManager , StringDecoder.decode(byteArrayOf() , 0xEA))
    }
}
