package app.ui.fragment.factory

import androidx.fragment.app.Fragment
import ad.config.AppSettings
import app.navigation.builder.FragmentLauncher
import app.ads.core.flow.scene.SceneRegistry
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentRouter.FlowRequest
import app.config.callback.LoadCallback
import com.tz.gg.pipe.AdsException
import app.crypto.StringDecryptor

class AdFragmentFactory(flowRequest: FlowRequest) :
    FragmentFactory {


    override fun handle(launcher: FragmentLauncher) {
        launcher.showProgress = false
        launcher.autoClose = true

    }

    override fun createFragment(section: AppSettings.Section, callback: LoadCallback): Fragment {
        SceneRegistry.instance.onFragmentRequested()

        // This factory never creates a fragment.
        throw AdsException(
            63,
            StringDecryptor.decrypt(byteArrayOf(), 71)
        )
    }

}
