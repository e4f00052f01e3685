/*
 * Places a child fragment made by FragmentLoader into the news landing container and then
 * announces it through EventBroadcaster. The ScenesViewModel is scoped to the activity, so this
 * fragment shares one instance with any other fragment of that activity. That model's scene config
 * supplies the title sent with the event. initData is empty and all the work happens in initView.
 */
package app.scenes.landing.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.cache.EventBroadcaster
import app.ui.databinding.BaseFragment
import app.lib.scenes.databinding.ScenesFragmentLandingContentNewsBinding
import app.image.fragment.FragmentLoader
import app.storage2.FragmentHelper
import app.lib.scenes.R
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.codec.StringCodec
import oo0o00O0.oO0oOOoO.oooOOo0

class NewsFragment : BaseFragment<ScenesFragmentLandingContentNewsBinding, ScenesViewModel>() {
    /**
     * requireActivity() makes this throw if read before attach; each read builds a new provider,
     * but get returns the model already held by the activity, and the factory is used only on
     * first creation.
     */
    override val viewModel: ScenesViewModel
        get() = ViewModelProvider(
            requireActivity(),
            LoadingViewModelFactory()
        ).get(ScenesViewModel::class.java)

    override val layoutId: Int
        get() = R.layout.scenes_fragment_landing_content_news

    override fun initData() {
    }

    override fun initView() {
        val fragment: Fragment? =
            FragmentLoader.instance.createFragment(
                0,
                StringCodec.decode(byteArrayOf(), 208)
            )
        // When the loader returns null, nothing is attached and no event is dispatched.
        fragment?.let {
            FragmentHelper
                .replaceFragment(this@NewsFragment.childFragmentManager,
                    it, R.id.landing_content_news,
                    oooOOo0.oo0ooO0(byteArrayOf(), 71))
            // The config is read from the shared model so the event carries the title of the scene
            // currently held by the activity.
            val sceneInfo = (mModel as ScenesViewModel).scene.config
            val map: MutableMap<String, String> = HashMap()
            map[StringCodec.decode(byteArrayOf(), 91)] =
                oooOOo0.oo0ooO0(byteArrayOf(), 249)
            map[oooOOo0.oo0ooO0(byteArrayOf(), 16)] =
                sceneInfo.title
            map[StringCodec.decode(byteArrayOf(), 205)] =
                oooOOo0.oo0ooO0(byteArrayOf(), 97)
            // Dispatched only after the replace call is made, so the event always follows the
            // child being placed.
            EventBroadcaster
                .dispatch(oooOOo0.oo0ooO0(byteArrayOf(), 105), map)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
