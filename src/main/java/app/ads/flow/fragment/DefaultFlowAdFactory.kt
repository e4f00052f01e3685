/*
 * Chooses how a flow step shows its ad, based on whether the loader supports the resolved ad name.
 * Every call first saves a record of the flow key, the support outcome, the ad name and the
 * registry entry's type. A supported name yields an UnlockAdVideoFragment wired to FlowAdCallback.
 * An unsupported name completes the caller's callback and then throws.
 */
package app.ads.flow.fragment

import ad.action.AdLoaderImpl
import ad.action.AdRegistry as FlowServer
import androidx.fragment.app.Fragment
import ad.config.AppSettings.Section
import app.flow.fragment.FragmentRouter.FlowRequest
import app.ads.naming.AdNameResolver
import app.cache3.SettingsSaver
import app.codec.text.util.MessageBuilder
import app.codec.text.TextDecoder
import app.config.callback.LoadCallback
import app.flow.fragment.FragmentFactory
import app.navigation.builder.FragmentLauncher
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import StringDecryptor.StringDecryptor.StringDecoder

class DefaultFlowAdFactory(private val source: FlowRequest) : FragmentFactory {

    /**
     * Converts the request to a FlowPath once, on first use, and shares it between the record, the
     * callback and the fragment.
     */
    val flowPathLazy: Lazy<FlowPath> = lazy {
        source.toFlowPath()
    }

    override fun handle(launcher: FragmentLauncher) {
        launcher.retries = 1
        launcher.showProgress = false
        launcher.enabled = false
        launcher.autoClose = true
    }

    override fun createFragment(section: Section, adCallback: LoadCallback): Fragment {
        val adName = AdNameResolver.resolve(section.loadAdName)
        val isSupported = AdLoaderImpl.instance.isSupported(adName)
        val label = flowPathLazy.value.flowKey
        // Null when the registry has no entry for the name, in which case a fixed fallback text is
        // saved as the type.
        val server = FlowServer.getInstance().findValue(adName)
        SettingsSaver.saveRecord(
            label,
            if (isSupported) {
                TextDecoder.decode(byteArrayOf(), 245)
            } else {
                StringDecoder.decode(byteArrayOf(), 192)
            }, adName, server?.type ?: StringDecoder.decode(byteArrayOf(), 153), TextDecoder.decode(byteArrayOf(), 4)
        )
        if (isSupported) {
            val callback = FlowAdCallback(adCallback, flowPathLazy.value)
            return UnlockAdVideoFragment.newInstance(adName, callback, flowPathLazy.value)
        } else {
            AdLoaderImpl.instance.canShow(adName)
            // onLoaded runs before the throw, so the caller's flow continues even though no
            // fragment is returned; the AdsException with code 211 carries the ad name.
            adCallback.onLoaded()
            throw AdsException(
                211, MessageBuilder.complete(
                    byteArrayOf(), 54, MessageBuilder.begin(adName)
                )
            )
        }
    }
}
