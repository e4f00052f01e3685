/*
 * Defines a Wi-Fi hotspot landing scene for the SceneLandingHelper framework. It supplies a
 * warning icon, a default animation config, a scene record in the WIFI category, and style id 15
 * added to the parent's styles. When the scene is shown, showGuide puts a WifiApFragment carrying
 * the caller's callback into the given container, and showStyle puts a header fragment there
 * instead. Both calls use the container's id as the target, so the container must have an id and
 * be part of the activity's layout.
 */
package app.scenes.landing

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec.base64.Base64Decoder
import app.util.cipher.StringCipher
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.SceneInfo
import app.media.model.ResultCallback
import app.diagnostics.FragmentHelper
import app.wifi.ap.permission.WifiApHeaderFragment
import com.vellafen.peldenia.entity.SceneCategory
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
import scenes.guide.landing.SceneLandingHelper

class WifiApScene : SceneLandingHelper() {
    override fun getWarningIconRes(): Int {
        return AppIcons.ic_hotspot_function
    }

    /**
     * The two IntPair ranges meet at 68: the first ends where the second starts.
     */
    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            "",
            Base64Decoder.decode(byteArrayOf(), 221),
            null,
            IntPair(0, 68),
            IntPair(68, 114)
        )
    }

    /**
     * The leading 15 is the same id that getStyleIds adds.
     */
    override fun createConfig(): SceneInfo {
        return SceneInfo(
            15,
            Base64Decoder.decode(byteArrayOf(), 188),
            StringCipher.decodeAndDecrypt(byteArrayOf(), 168),
            StringCipher.decodeAndDecrypt(byteArrayOf(), 93),
            "",
            StringCipher.decodeAndDecrypt(byteArrayOf(), 99),
            Base64Decoder.decode(byteArrayOf(), 101),
            "",
            Base64Decoder.decode(byteArrayOf(), 240),
            SceneCategory.WIFI,
            Base64Decoder.decode(byteArrayOf(), 149),
        )
    }

    override fun isSkippable(): Boolean {
        return true
    }

    override fun getStyleIds(): MutableList<Int> {
        // Adds to the list from super instead of replacing it, so the parent's style ids stay
        // first and 15 comes after them.
        return super.getStyleIds().apply {
            addAll(
                listOf(
                    15,
                )
            )
        }
    }

    override fun showGuide(
        activity: FragmentActivity,
        container: ViewGroup,
        resultCallback: ResultCallback<Boolean>
    ) {
        FragmentHelper.replaceFragment(
            activity.supportFragmentManager,
            WifiApFragment.newInstance().apply {
                // The callback is set before the fragment goes to the fragment manager, so it is
                // already in place when the fragment starts.
                this.resultCallback = resultCallback
            },
            container.id,
            ""
        )
    }

    override fun showStyle(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // Shows the same header fragment whatever style is passed.
        FragmentHelper.replaceFragment(
            activity.supportFragmentManager,
            WifiApHeaderFragment(),
            container.id,
            ""
        )
    }
}
