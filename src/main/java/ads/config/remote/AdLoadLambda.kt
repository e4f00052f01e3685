/*
 * Turns one ad section into a shown fragment and then refreshes remote config counts in the
 * background. A routing request is built from the section, the fragment reference's current value
 * and a flag comparing the activity setting's mode with a decoded value, and RouterBase turns it
 * into a flow. If there is no flow or no fragment, the section's ad id is logged and an
 * AdsException is thrown with code 51 or 61. Otherwise the fragment is wrapped in a
 * FragmentLauncher aimed at KEY_FIELD_E, registered with the flow and launched.
 */
package ads.config.remote

import app.ads.sdk.core.config.router.RouterBase
import app.ads.sdk.core.loader.AdsManager
import app.navigation.builder.ArgumentKeys
import app.navigation.builder.FragmentLauncher
import app.ads.sdk.settings.placement.model.AdSetting
import app.base.common.lib.app.holder.baseAppComponent
import app.codec.base64.Base64Decoder
import com.tz.gg.pipe.AdsException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.util.cipher.StringCipher

/**
 * Resolves the route for [adRequest], builds its fragment and launches it,
 * then reloads the remote config in the background.
 */
class AdLoadLambda(
    private val owner: AdsProvider,
    private val adRequest: AdSetting.Section,
    private val fragmentRef: Ref.ObjectRef<String>,
    private val activityRef: Ref.ObjectRef<AdSetting>,
    private val dispatcher: RemoteConfig.Companion
) {

    suspend fun run() {
        // The fourth argument is true only when the activity setting's mode equals the decoded
        // value; the refs are read here, so later changes to them do not affect this request.
        val flowRequest = RouterBase.FlowRequest(
            adRequest,
            ArgumentKeys.KEY_FIELD_E,
            fragmentRef.element,
            activityRef.element.mode() == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 221)
        )
        // A null flow goes to the error branch, whose throw ends run(), so flow is non-null
        // afterwards.
        val flow = RouterBase.create(flowRequest)
            ?: run {
                owner.logger.error(StringCipher.decode(byteArrayOf(), 238) + adRequest.adId() + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 102))
                throw AdsException(51, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 11) + adRequest.adId())
            }

        val factory = PrimaryFragmentFactory(adRequest)
        // The section is passed both as the factory's context and as the fragment's source.
        val fragment = flow.createFragment(adRequest, factory)
            ?: run {
                owner.logger.error(StringCipher.decode(byteArrayOf(), 153) + adRequest.adId() + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 209))
                throw AdsException(61, StringCipher.decode(byteArrayOf(), 86) + adRequest.adId())
            }

        // The info message starts with a decoded prefix followed by the ad id and a space.
        val message = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 151))
            .append(adRequest.adId()).append(' ')
        val bytes = byteArrayOf()
        for (i in 17 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 137).toByte()
        owner.logger.info(message.append(String(bytes, Charsets.UTF_8)).toString())

        val launcher = FragmentLauncher(baseAppComponent.application(), fragment)
        launcher.setTargetName(ArgumentKeys.KEY_FIELD_E)
        // The launcher is registered with the flow before launch() is called, so the flow already
        // holds it when launching starts.
        flow.register(launcher)
        launcher.launch()

        // The refresh is started on the AdsManager scope and not awaited, so run() returns before
        // it finishes and its failures do not reach this caller.
        AdsManager.getInstance().scope.launch { dispatcher.configSource.getCount(false) }
    }
}
