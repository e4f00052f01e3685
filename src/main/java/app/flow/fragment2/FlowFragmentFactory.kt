/*
 * Sets up how one flow screen is launched and builds its fragment. handle sets the launcher's
 * request code, margins and auto-close. createFragment turns the held request into a flow path,
 * sends a pre-open event, logs the flow key, then sends an open event. It then asks ARouter for
 * the fragment, passing the path and an animation flag.
 */
package app.flow.fragment2

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.ads.cache.EventBroadcaster
import app.common.display.FlowAction as ScreenMetrics
import app.animation.lottie.text.decodeBytes
import app.animation.lottie.text.openEventKey
import app.animation.lottie.text.preOpenEventKey
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.config.callback.LoadCallback
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentRouter
import app.battery.rx.LockScreenConfig as FlowLogger
import app.navigation.builder.FragmentLauncher
import app.navigation.builder.IntentKeys
import ad.config.AppSettings

class FlowFragmentFactory(
    @JvmField val pathProvider: FragmentRouter.FlowRequest
) : FragmentFactory {
    override fun handle(launcher: FragmentLauncher) {
        launcher.requestCode = 17
        // The same margin value is used on all four sides.
        launcher.setBounds(ScreenMetrics.boundsMargin(), ScreenMetrics.boundsMargin(), ScreenMetrics.boundsMargin(), ScreenMetrics.boundsMargin())
        launcher.autoClose = true
    }

    override fun createFragment(
        section: AppSettings.Section,
        callback: LoadCallback
    ): Fragment {
        // The path is built once, then shared by both events, the log line and the route extras.
        val flowPath = pathProvider.toFlowPath()
        EventBroadcaster.dispatch(preOpenEventKey(), flowPath.param)

        val logger = FlowLogger.newQuaternaryRef()
        val prefix = byteArrayOf()
        // decodes the bytes in place
        decodeBytes(prefix, 173)
        logger.e(String(prefix, Charsets.UTF_8) + Base64Decoder.decode(byteArrayOf(), 196) + flowPath.flowKey + "]")
        EventBroadcaster.dispatch(openEventKey(), flowPath.param)

        // The route's enabled state becomes the boolean extra sent with the navigation.
        val animationAllowed = pathProvider.route.isEnabled()
        // If navigation() returns null or something that is not a Fragment, this throws
        // NullPointerException instead of returning.
        return (ARouter.getInstance()
            .build(Base64Decoder.decode(byteArrayOf(), 175))
            .withSerializable(IntentKeys.KEY_DEFAULT, flowPath)
            .withBoolean(Base64Decoder.decode(byteArrayOf(), 170), animationAllowed)
            .navigation() as? Fragment)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 156))
    }

}
