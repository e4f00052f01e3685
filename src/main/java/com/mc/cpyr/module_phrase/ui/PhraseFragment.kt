/*
 * Runs the phrase game screen. It lays out two four-column grids, ties the shared view model's
 * LiveData to observer objects that each get this fragment, and loads a banner ad into the banner
 * container, logging two of its statuses. Taps on an answer call selectAnswer on the view model.
 * The award button calls receiveAward only after remainingCount falls to zero. bannerView, the
 * adapters, remainingCount and loadJob are public, so code holding the fragment can set them.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Job
import app.ads.cache.EventBroadcaster
import app.ads.event.core.EventTracker
import StringDecryptor.StringDecryptor.StringDecoder
import app.ad.callback.AdLoader
import app.award.player.AwardController
import app.sync.overlay.LottieParams as LotteryParams
import app.sync.overlay.LotteryReporter
import com.mc.cpyr.lib_common.network.NetworkMonitor as NetworkState
import app.game.main.phrase.R
import app.ui.base2.BaseBindingFragment
import app.module.main.phrase.databinding.PhraseBinding
import app.layout.model.Label
import app.phrase.ui.observer.AdapterChangeObserver
import app.phrase.ui.observer.HeaderClickHandler
import app.phrase.ui.observer.PhraseCountObserver
import app.phrase.ui.observer.PhraseListObserver
import app.phrase.ui.observer.PhraseStateObserver
import app.phrase.ui.observer.PhraseTipObserver
import app.phrase.ui.observer.PhraseViewModel
import app.phrase.ui.observer.PhraseViewModelFactory
import app.phrase.ui.observer.ToolbarBalanceObserver
import game.phrase.adapter.PhraseAdapter
import game.phrase.adapter.PhraseAnswerAdapter
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * Registers the fragment under this route path so the router can create it by path.
 */
@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<PhraseBinding>(), View.OnClickListener {

    var bannerView: View? = null

    var listAdapter: PhraseAdapter? = null
    var itemAdapter: PhraseAnswerAdapter? = null

    /**
     * Scoped to the activity, so every fragment of the same activity shares one PhraseViewModel.
     * Being lazy, requireActivity runs only on first access.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(
            requireActivity(),
            PhraseViewModelFactory()
        )[PhraseViewModel::class.java]
    }

    val modelLazy = lazy {
        LotteryParams()
    }
    /**
     * Cancelled in onDestroyView so the job does not outlive the view.
     */
    var loadJob: Job? = null
    override fun getLayoutId() = R.layout.game_phrase_fragment_phrase

    override fun initData() {
        Log.i(oooOOo0.oo0ooO0(byteArrayOf(), 161), oooOOo0.oo0ooO0(byteArrayOf(), 59))
        initView()
        initViewModel()
        EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 3))
        // The fragment is passed as owner and the banner goes into bannerContainer. The listener
        // logs only by status ordinal.
        AdLoader.showAd(
            oooOOo0.oo0ooO0(byteArrayOf(), 98),
            binding.bannerContainer,
            this,
            statusChangeListener = { status: AdStatus ->
                // Only the statuses at ordinal 3 and 4 are reported
                when (status.ordinal) {
                    3 -> EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 33))
                    4 -> EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 230))
                    else -> Unit
                }
            }
        )
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.awardButton -> {
                // With the starting value of Int.MAX_VALUE this test fails and the tap does
                // nothing. At 0 or below, receiveAward runs.
                if (remainingCount!! <= 0) {
                    viewModel.receiveAward(requireActivity())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel before clearing the banner so pending work stops first.
        loadJob?.cancel()
        removeBannerView()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the reporter is tagged PHRASE whenever this screen returns to
        // the foreground.
        LotteryReporter.setModel(Model.PHRASE)
    }

    inner class PhraseItemClickListener : PhraseAnswerAdapter.OnAnswerClickListener {
        override fun onAnswerClick(view: View, position: Int, label: Label?) {
            // When offline, the method returns before the banner is removed, so the banner stays.
            if (!NetworkState.isConnected) {
                Toast.makeText(requireContext(), getString(R.string.network_cnn_err), Toast.LENGTH_SHORT).show()
                return
            }

            // Runs before the null check, so even a tap with no label clears the banner.
            removeBannerView()

            if (label == null) return

            EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 248))
            viewModel.selectAnswer(
                requireActivity(),
                label,
            )
        }
    }

    private fun initView() {
        // Both lists use a vertical grid of four columns. Position 5 sits in row 1, column 1.
        binding.phraseRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        binding.answerRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        val tracker = EventTracker.instance
        tracker.prepare()
        tracker.refresh()
        // Bound to the fragment's own lifecycle, not the view's, unlike the observers in
        // initViewModel.
        AwardController.ensureInitialized().valueHolder.observe(this, ToolbarBalanceObserver(this))
        binding.toolbar.toolbarListener = HeaderClickHandler(this)
        binding.awardButton.setOnClickListener(this)
    }

    private fun initViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.phraseData.observe(viewLifecycleOwner, PhraseListObserver<Any?>(this))
        viewModel.loadResult.observe(viewLifecycleOwner, PhraseCountObserver(this))
        viewModel.statusLive.observe(viewLifecycleOwner, AdapterChangeObserver(this))
        viewModel.stateCode.observe(viewLifecycleOwner, PhraseStateObserver<Any?>(this))
        viewModel.counter.observe(viewLifecycleOwner, PhraseTipObserver(this))
    }

    val viewModel by viewModelLazy
    var remainingCount: Int? = Int.MAX_VALUE

    /**
     * Detaches the banner only when its parent is a ViewGroup, then drops the reference. Repeat
     * calls only set null again.
     */
    fun removeBannerView() {
        val model = modelLazy.value
        bannerView?.let {
            if (it.parent != null && it.parent is ViewGroup) {
                (it.parent as ViewGroup).removeView(it)
            }
        }
        bannerView = null
    }

    /**
     * Returns null if there is no current phrase, no adapter, or no AnswerViewHolder laid out at
     * position item.priority. For example, priority 2 gives row 0, column 2.
     */
    fun getCurrentItemView(): View? {
        val item = viewModel.findPhrase() ?: return null
        if (itemAdapter == null) return null
        return (binding.answerRecyclerView.findViewHolderForLayoutPosition(item.priority) as? PhraseAnswerAdapter.AnswerViewHolder)?.itemView
    }

    companion object {
        const val DEFAULT_POSITION = 0

        init {
            // Decoded once when the class is loaded; the result is not used
            StringDecoder.decode(byteArrayOf(), 169)
        }
    }
}
