package app.scenes.landing

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.diagnostics.FragmentHelper
import app.media.config.EndpointSet
import app.media.config.IntPair
import app.media.config.SceneInfo
import app.media.model.ResultCallback
import app.ui.icons.AppIcons
import com.vellafen.peldenia.entity.SceneCategory
import scenes.guide.landing.SceneLandingHelper
import scenes.signalboost.SignalBoostFragment

open class WifiScenes : SceneLandingHelper() {

    override fun showGuide(
        activity: FragmentActivity,
        group: ViewGroup,
        resultCallback: ResultCallback<Boolean>
    ) {
        val instance = SignalBoostFragment()
        instance.resultCallback = resultCallback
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
        return SceneInfo(
            id = 9,
            name = StringDecryptor.decrypt(byteArrayOf(), 109),
            desc = Base64Decoder.decode(byteArrayOf(), 98),
            goldSplash = Base64Decoder.decode(byteArrayOf(), 30),
            btnText = StringDecryptor.decrypt(byteArrayOf(), 158),
            bigReword = StringDecryptor.decrypt(byteArrayOf(), 72),
            bigRewordUnit = StringDecryptor.decrypt(byteArrayOf(), 146),
            managerName = Base64Decoder.decode(byteArrayOf(), 108),
            btnFinishText = StringDecryptor.decrypt(byteArrayOf(), 109),
            category = SceneCategory.WIFI,
            commonSceneRole = Base64Decoder.decode(byteArrayOf(), 108)
        )
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_signalenhancement_function
    }
}
