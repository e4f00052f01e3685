/*
 * Lists the current scene's entries in a RecyclerView when that scene is an
 * EnvelopeTestLandingScene. initData copies that scene's items into envelopes. initView then sorts
 * a copy of them and passes it to a MediaAdapter, which renders each SortedEntry through a
 * HostDelayAdapter with delay enabled. initView only shows entries if initData has already set
 * envelopes.
 */
package envelope.header

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.adapter.MediaAdapter
import app.ui.databinding.BaseFragment
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.scenes.landing.databinding.ScenesFragmentLandingHeaderEnvelopeBinding
import app.media.config.SortedEntry
import app.scenes.landing.EnvelopeTestLandingScene
import app.ui.adapter.scenes.HostDelayAdapter
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel

class EnvelopeHeaderFragment : BaseFragment<ScenesFragmentLandingHeaderEnvelopeBinding, ScenesViewModel>() {

    /**
     * Stays null unless initData finds an envelope scene, and the list then remains empty.
     */
    var envelopes: List<SortedEntry>? = null



    override val layoutId: Int
        get() = LayoutIds.scenes_fragment_landing_header_envelope


    override val viewModel: ScenesViewModel
        get() = ViewModelProvider(requireActivity(), LoadingViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The first .value call builds the adapter, and every later call in this method reuses
        // that same instance.
        val lazyAdapter: Lazy<MediaAdapter> = lazy(EnvelopeAdapterProvider)
        mBinding.recyclerView.adapter = lazyAdapter.value
        envelopes?.let { list ->
            if (list.isEmpty()) return@let

            // Sorts a copy so the scene's own list keeps its order; SortedEntry must be Comparable
            // for Collections.sort.
            val asw = list.toMutableList()
            if (asw.size > 1) {
                java.util.Collections.sort(asw)
            }
            lazyAdapter.value.setData(asw)
        }

        // Runs even when there is no data, so an empty adapter is still refreshed.
        lazyAdapter.value.notifyDataSetChanged()
    }

    /**
     * Each invoke builds a new MediaAdapter that maps SortedEntry items to a HostDelayAdapter.
     */
    object EnvelopeAdapterProvider: () -> MediaAdapter{
        override fun invoke(): MediaAdapter {
            val ads = HostDelayAdapter()
            ads.delayEnabled = true
            return MediaAdapter().apply {
                register(SortedEntry::class, ads)
            }
        }

    }


    override fun initData() {
        // Any other scene type leaves envelopes as it was.
        val scene = mModel.getCurrentScene()
        if (scene is EnvelopeTestLandingScene) {
            envelopes = scene.items
        }
    }


}
