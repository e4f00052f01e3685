package app.scenes.landing

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.codec.base64.Base64Decoder
import app.util.cipher.StringCipher
import app.media.AppIcons
import app.media.config.EndpointSet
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

    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            defaultConfig = "",
            topStyleConfig = Base64Decoder.decode(byteArrayOf(), 221),
            bottomStyleConfig = null,
            scenesGuide = IntPair(0, 68),
            scenesPermissionGuide = IntPair(68, 114)
        )
    }

    override fun createConfig(): SceneInfo {
        return SceneInfo(
            sceneId = 15,
            title = Base64Decoder.decode(byteArrayOf(), 188),
            description = StringCipher.decodeAndDecrypt(byteArrayOf(), 168),
            permissionTitle = StringCipher.decodeAndDecrypt(byteArrayOf(), 93),
            permissionSubtitle = "",
            permissionDescription = StringCipher.decodeAndDecrypt(byteArrayOf(), 99),
            fragmentHintDescription = Base64Decoder.decode(byteArrayOf(), 101),
            warningTitle = "",
            warningDescription = Base64Decoder.decode(byteArrayOf(), 240),
            category = SceneCategory.WIFI,
            button = Base64Decoder.decode(byteArrayOf(), 149),
        )
    }

    override fun isSkippable(): Boolean {
        return true
    }

    override fun getStyleIds(): MutableList<Int> {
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
        FragmentHelper.showFragment(
            activity.supportFragmentManager,
            WifiApFragment.newInstance().apply {
                setResultCallback(resultCallback)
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
        FragmentHelper.showFragment(
            activity.supportFragmentManager,
            WifiApHeaderFragment(),
            container.id,
            ""
        )
    }
}
