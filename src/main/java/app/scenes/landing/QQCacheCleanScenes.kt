/*
 * Defines a landing scene that never displays a landing view. Instead it runs an optional callback
 * and closes the activity. It also supplies a default animation setup, a scene configuration and
 * an icon, and it requires permission. Its default fragment holds three named steps, each taking
 * 700 ms. These steps are built once and kept in a list that later calls reuse.
 */
package app.scenes.landing

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import app.text.codec.bytes.core.ByteStrings
import com.vellafen.peldenia.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * The callback2 argument is optional. When it is null, showLanding only finishes the activity.
 */
open class QQCacheCleanScenes(private val callback2: (() -> Unit)? = null) : SceneLandingHelper() {

    /**
     * Created empty and filled by the first getDefaultFragment call. After that, the same
     * instances are handed out again.
     */
    private val tasks = mutableListOf<NamedCallback>()

    /**
     * The two IntPair ranges meet at 108: the first spans 0 to 108 and the second 108 to 168.
     */
    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecoder.decode(byteArrayOf(), 194),
            null,
            IntPair(0, 108),
            IntPair(108, 168)
        )
    }

    override fun createConfig(): SceneInfo {
        return SceneInfo(
            101,
            ByteStrings.decode(byteArrayOf(), 13),
            StringDecoder.decode(byteArrayOf(), 174),
            StringDecoder.decode(byteArrayOf(), 29),
            "",
            ByteStrings.decode(byteArrayOf(), 204),
            StringDecoder.decode(byteArrayOf(), 76),
            StringDecoder.decode(byteArrayOf(), 208),
            ""
        )
    }

    override fun getDefaultFragment(): ItemGroup {
        // The emptiness check keeps repeated calls from adding the same three steps again, so the
        // list never grows past three.
        if (tasks.isEmpty()) {
            tasks.add(NamedCallback(ByteStrings.decode(byteArrayOf(), 139)) {
                // Each step suspends for 700 ms and then reports true, so running all three in
                // sequence takes about 2.1 seconds.
                delay(700)
                true
            })
            tasks.add(NamedCallback(ByteStrings.decode(byteArrayOf(), 184)) {
                delay(700)
                true
            })
            tasks.add(NamedCallback(ByteStrings.decode(byteArrayOf(), 140)) {
                delay(700)
                true
            })
        }
        return ItemGroup(ByteStrings.decode(byteArrayOf(), 50), "", tasks)
    }

    override fun getWarningIconRes(): Int = AppIcons.ic_qq_function

    override fun needsPermission(): Boolean = true

    /**
     * Ignores container and landingStyle. The callback runs before finish() so it still sees a
     * live activity.
     */
    override fun showLanding(activity: FragmentActivity, container: ViewGroup, landingStyle: ScenesLandingStyle) {
        callback2?.invoke()
        activity.finish()
    }
}
