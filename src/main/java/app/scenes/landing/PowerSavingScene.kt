/*
 * Sets up a landing scene of type 17. Its texts come from decoder calls with numeric indices.
 * Starting it routes through RouteNavigator's fallback path and then records the start.
 */
package app.scenes.landing

import android.content.Context
import app.media.config.SceneInfo
import app.permission.request.RouteNavigator
import app.codec.bytes.string.decode.ByteStringDecoder
import StringDecryptor.StringDecryptor.StringDecoder

open class PowerSavingScene : QQCacheCleanScenes() {

    /**
     * btnText is left empty, while the stay-dialog fields all get decoded text.
     */
    override fun createConfig(): SceneInfo {
        return SceneInfo(
            type = 17,
            title = StringDecoder.decode(byteArrayOf(), 71),
            desc = StringDecoder.decode(byteArrayOf(), 126),
            rightDesc = ByteStringDecoder.decode(byteArrayOf(), 183),
            btnText = "",
            stayTitle = StringDecoder.decode(byteArrayOf(), 7),
            stayDesc = StringDecoder.decode(byteArrayOf(), 153),
            stayBtnText = ByteStringDecoder.decode(byteArrayOf(), 149),
            stayCancelText = StringDecoder.decode(byteArrayOf(), 99)
        )
    }

    override fun start(context: Context): Boolean {
        // Navigation runs before recordSceneStart, so the start is recorded only once
        // navigateToFallback returns normally. In that case the method always reports true.
        RouteNavigator.navigateToFallback(context, ByteStringDecoder.decode(byteArrayOf(), 18))
        recordSceneStart()
        return true
    }
}
