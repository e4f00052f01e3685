/*
 * Defines an open landing scene whose guide is a SignalBoostFragment placed into the caller's
 * container. The fragment reports its result through the ResultCallback passed to showGuide. The
 * other overrides follow the same hooks as the sibling scenes: style ids, default and full scene
 * configs in the WIFI category, and a warning icon. Subclasses can override any of these.
 */
package app.scenes.landing

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.diagnostics.FragmentHelper
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.SceneInfo
import app.media.model.ResultCallback
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import com.vellafen.peldenia.entity.SceneCategory
import scenes.guide.landing.SceneLandingHelper
import scenes.signalboost.SignalBoostFragment

open class WifiScenes : SceneLandingHelper() {

    override fun showGuide(
        activity: FragmentActivity,
        group: ViewGroup,
        resultCallback: ResultCallback<Boolean>
    ) {
        // A new fragment is made on each call, and the callback is set before the replace so that
        // the fragment already holds it when it is shown.
        val instance = SignalBoostFragment()
        instance.callback = resultCallback
        // The group's id is used as the container id for the replacement.
        FragmentHelper.replaceFragment(activity.supportFragmentManager, instance, group.id, "")
    }

    override fun getStyleIds(): MutableList<Int> {
        return super.getStyleIds().apply {
            addAll(listOf(4))
        }
    }

    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet("", Base64Decoder.decode(byteArrayOf(), 168), null, IntPair(0, 27), null)
    }

    override fun createConfig(): SceneInfo {
        // Some decoded values repeat: the decrypt with 109 and the decode with 108 each appear
        // twice.
        return SceneInfo(
            9,
            StringDecryptor.decrypt(byteArrayOf(), 109),
            Base64Decoder.decode(byteArrayOf(), 98),
            Base64Decoder.decode(byteArrayOf(), 30),
            StringDecryptor.decrypt(byteArrayOf(), 158),
            StringDecryptor.decrypt(byteArrayOf(), 72),
            StringDecryptor.decrypt(byteArrayOf(), 146),
            Base64Decoder.decode(byteArrayOf(), 108),
            StringDecryptor.decrypt(byteArrayOf(), 109),
            SceneCategory.WIFI,
            Base64Decoder.decode(byteArrayOf(), 108)
        )
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_signalenhancement_function
    }
}
