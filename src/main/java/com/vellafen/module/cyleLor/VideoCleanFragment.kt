/*
 * Shows two pages of video lists, one built from the helper's small sizes and one from its large
 * sizes, and acts on whatever MediaDataManager holds as selected. The ViewModel is shared at
 * activity scope. initData ties selection and list LiveData to observer classes that receive this
 * fragment, and initView builds the pager, the custom tab views and the two buttons. The clean
 * button logs an event and opens a confirmation dialog whose confirm path starts a CleanTask kept
 * in pendingTask. The delete button removes the selected files through an ordered StepRunner
 * sequence with loading messages.
 */
package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.databinding.BaseFragment
import app.cleanup.R
import app.cleanup.databinding.CleanupFragmentVideoCleanBinding
import app.cleanup.popup.TabFragmentAdapter as MediaPagerAdapter
import app.account.callback.RemoveTaskQueue as CleanSettings
import app.selection.ClickTracker as MediaDataManager
import app.widget.util.AppUiHelper as CyleLorHelper
import app.analytics.tracker.EventTracker
import app.clean.document.VideoCleanLoader as CleanTask
import app.clean.document.VideoCleanLambda as FirstTabClickListener
import app.clean.document.VideoCleanAction as FirstTabSelectListener
import app.clean.document.DismissCallbackObserver as ListDataObserver
import app.clean.document.CyleLorFragment as MediaListFragment
import app.clean.document.ModeHintProvider as SecondTabClickListener
import app.clean.document.VideoModeAction as SecondTabSelectListener
import app.clean.document.EmptyStateObserver as SelectionObserver
import app.clean.document.TaskData as VideoPageChangeListener
import app.clean.document.TabSelectionListener as VideoTabSelectedListener
import app.clean.media.CyleLorViewModel
import app.storage2.FileUtils
import com.common.lib.app.base.helper.StepRunner
import com.vellafen.module.widget.TxTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoCleanFragment : BaseFragment<CleanupFragmentVideoCleanBinding, CyleLorViewModel>() {

    var settings: CleanSettings? = null
    var resultHolder: Function0<Unit>? = null
    /**
     * Holds the CleanTask started from the clean dialog's confirm callback; it is set just before
     * run() is called, so it stays null until the first confirmed clean.
     */
    var pendingTask: Runnable? = null
    /**
     * Custom tab views in page order; initView adds exactly two, and TabLayout tab i gets tabs[i],
     * so this list must be at least as long as the pager's page count.
     */
    var tabs = mutableListOf<TxTab>()
    /**
     * Supplies the size lists passed to the pages, builds the tab views and their item lists, and
     * shows the clean confirmation dialog.
     */
    var tabFactory = CyleLorHelper()

    override val layoutId: Int get() = R.layout.cleanup_fragment_video_clean

    /**
     * The provider is keyed to the activity, so every fragment of that activity that asks for
     * CyleLorViewModel this way gets the same instance.
     */
    override val viewModel: CyleLorViewModel get() {
        val owner = requireActivity()
        val factory = CyleLorViewModel.Factory()
        return ViewModelProvider(owner, factory).get(CyleLorViewModel::class.java)
    }

    override fun initData() {
        // Both observers are given this fragment and bound to its lifecycle, so LiveData delivers
        // updates to them only while the fragment is at least started.
        MediaDataManager.getInstance().selectedLiveData.observe(this, SelectionObserver(this))
        (mModel as CyleLorViewModel).listData.observe(this, ListDataObserver(this))
    }

    override fun initView() {
        val tabFragments = ArrayList<Fragment>()
        // Page 0 gets the small-size list with true, and page 1 below gets the large-size list
        // with false. This order decides which custom tab labels which page.
        tabFragments.add(MediaListFragment.newInstance(tabFactory.getSmallSizes(), true,
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 157)))
        tabFragments.add(MediaListFragment.newInstance(tabFactory.getLargeSizes(), false,
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 234)))
        val viewPager = (mBinding as CleanupFragmentVideoCleanBinding).viewPager
        val activity = requireActivity()
        val adapter = childFragmentManager
        // The child fragment manager nests the page fragments under this fragment rather than the
        // activity.
        viewPager.adapter = MediaPagerAdapter(tabFragments, adapter)
        (mBinding as CleanupFragmentVideoCleanBinding).viewPager.addOnPageChangeListener(VideoPageChangeListener(this))
        (mBinding as CleanupFragmentVideoCleanBinding).tabLayout.setupWithViewPager(
            (mBinding as CleanupFragmentVideoCleanBinding).viewPager)
        val it = (mBinding as CleanupFragmentVideoCleanBinding).viewPager
        // With the two pages added above this is 2; a null adapter would give 0 and the loop below
        // would set no custom views.
        val count = it.adapter?.count ?: 0
        // The first tab is built from option items with the first-tab listeners, the second from
        // dialog items with the second-tab listeners; both receive this fragment.
        tabs.add(tabFactory.createTab(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 41),
            tabFactory.createOptionItems(FirstTabSelectListener(this), FirstTabClickListener(this))))
        tabs.add(tabFactory.createTab(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 120),
            tabFactory.createDialogItems(SecondTabSelectListener(this), SecondTabClickListener(this))))
        for (i in 0 until count) {
            (mBinding as CleanupFragmentVideoCleanBinding).tabLayout.getTabAt(i)?.let {
                // This runs after setupWithViewPager, which creates the tabs from the adapter, so
                // getTabAt finds existing tabs to dress.
                it.customView = tabs[i]
            }
        }
        // the tabs pop their sort lists once they carry them (setupWithViewPager selects the first tab before)
        (mBinding as CleanupFragmentVideoCleanBinding).tabLayout.addOnTabSelectedListener(VideoTabSelectedListener())
        val viewPagerLocal = (mBinding as CleanupFragmentVideoCleanBinding).viewPager
        // With only two pages, a limit of 2 keeps both page fragments alive while switching.
        viewPagerLocal.offscreenPageLimit = 2
        val viewPagerLocal2 = (mBinding as CleanupFragmentVideoCleanBinding).viewPager
        // defaultTabIndex is 0, so the small-size page opens first.
        viewPagerLocal2.setCurrentItem(defaultTabIndex)
        (mBinding as CleanupFragmentVideoCleanBinding).cleanBtn.setOnClickListener {
            val selectedInfo = MediaDataManager.getInstance().selectedItems
            // With nothing selected, the tap does nothing: no event and no dialog.
            if (selectedInfo.isEmpty()) {
                return@setOnClickListener
            }
            val type = (mModel as CyleLorViewModel).sourceType
            // sourceType picks the event label: 2 and 4 each have their own, and any other value,
            // for example 3, falls to the else label. The same mapping is repeated in each event
            // below and must be kept in step.
            val it: String = "" + when (type) {
                2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
            }
            EventTracker.sendDetailedEvent(
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 168), it)
            // The arguments are the host activity, the selection, a confirm callback, a cancel
            // callback and the dialog's text.
            tabFactory.showDialog(
                requireActivity(),
                selectedInfo,
                {
                    EventTracker.sendDetailedEvent(
                        oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 110), "" + when ((mModel as CyleLorViewModel).sourceType) {
                            2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                            4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                            else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
                        })

                    showLoading(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 166))
                    setCanceledOnTouchOutside(false)
                    val task = CleanTask(this)
                    // The task is stored before run() so the fragment keeps a reference to it
                    // while it works.
                    pendingTask = task
                    task.run()
                },
                {
                    // The cancel path only logs an event with the same source label; the selection
                    // is left as it is.
                    EventTracker.sendDetailedEvent(
                        oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 193),
                        "" + when ((mModel as CyleLorViewModel).sourceType) {
                            2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                            4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                            else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
                        })
                },
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 201)
            )
        }
        (mBinding as CleanupFragmentVideoCleanBinding).deleteBtn.setOnClickListener {
            val selectedInfo = MediaDataManager.getInstance().selectedItems
            if (selectedInfo.isEmpty()) {
                return@setOnClickListener
            }
            val type = (mModel as CyleLorViewModel).sourceType
            EventTracker.sendDetailedEvent(
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 144), "" + when (type) {
                    2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                    4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                    else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
                })
            // Unlike clean, delete asks for no confirmation and shows loading at once.
            showLoading(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 174))
            setCanceledOnTouchOutside(false)
            // Steps run in order: delete the selected files, keep the progress shown briefly, then hide it
            val runner = StepRunner(null)
            // suspendCoroutine makes this step end only when callback.resume is called, which
            // happens after every selected file is deleted on the IO dispatcher and 2000 ms more
            // have passed.
            runner.steps.add {
                suspendCoroutine { callback ->
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        for (item in selectedInfo) {
                            FileUtils.delete(item.path!!)
                        }
                        delay(2000L)
                        callback.resume(Unit)
                    }
                }
            }
            runner.steps.add {
                // The loading text is switched on the main thread and held for 1000 ms, so the
                // whole delete shows progress for at least 3 seconds.
                suspendCoroutine { callback ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            showLoading(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 205))
                        }
                        delay(1000L)
                        callback.resume(Unit)
                    }
                }
            }
            // The last step hides loading after both timed steps have resumed.
            runner.steps.add { hideLoading() }
            // The runner runs on the fragment's lifecycleScope, while the steps launch their work
            // in the view lifecycle scope.
            lifecycleScope.launch {
                runner.run()
            }
        }
    }

    companion object {
        /**
         * Page index the pager selects on setup; 0 is the small-size page.
         */
        const val defaultTabIndex = 0

        @JvmStatic
        fun modelOf(fragment: VideoCleanFragment): CyleLorViewModel = fragment.mModel

        @JvmStatic
        fun bindingOf(fragment: VideoCleanFragment): CleanupFragmentVideoCleanBinding = fragment.mBinding
    }
}
