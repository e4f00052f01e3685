package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cleaner.base.context.ContextHolder
import app.cleaner.base.ui.mvvm.BaseMvvmFragment
import app.cleaner.base.ui.mvvm.BaseViewModel
import app.cleaner.cleanup.R
import app.cleaner.cleanup.databinding.CleanupFragmentVideoCleanBinding
import app.cleaner.media.adapter.MediaPagerAdapter
import app.cleaner.media.config.CleanSettings
import app.cleaner.media.data.MediaDataManager
import app.cleaner.media.helper.CyleLorHelper
import app.cleaner.media.report.EventReporter
import app.cleaner.media.video.CleanTask
import app.cleaner.media.video.FirstTabClickListener
import app.cleaner.media.video.FirstTabSelectListener
import app.cleaner.media.video.ListDataObserver
import app.cleaner.media.video.MediaListFragment
import app.cleaner.media.video.SecondTabClickListener
import app.cleaner.media.video.SecondTabSelectListener
import app.cleaner.media.video.SelectionObserver
import app.cleaner.media.video.VideoPageChangeListener
import app.cleaner.media.video.VideoTabSelectedListener
import app.cleaner.media.viewmodel.CyleLorViewModel
import app.cleaner.util.file.FileDeleter
import app.core.lib.base.common.helper.StepRunner
import com.vellafen.module.widget.TxTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoCleanFragment : BaseMvvmFragment() {

    var settings: CleanSettings? = null
    var resultHolder: Function0<Unit>? = null
    var pendingTask: Runnable? = null
    var tabs = mutableListOf<TxTab>()
    var tabFactory = CyleLorHelper()

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_video_clean

    override fun getViewModel(): BaseViewModel {
        val owner = requireActivity()
        val factory = CyleLorViewModel.Factory()
        return ViewModelProvider(owner, factory).get(CyleLorViewModel::class.java)
    }

    override fun initData() {
        MediaDataManager.getInstance().selectedLiveData.observe(this, SelectionObserver(this))
        (mModel as CyleLorViewModel).listData.observe(this, ListDataObserver(this))
    }

    override fun initView() {
        val tabFragments = ArrayList<Fragment>()
        tabFragments.add(MediaListFragment.newInstance(tabFactory.getPrimaryList(), true,
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 157)))
        tabFragments.add(MediaListFragment.newInstance(tabFactory.getSecondaryList(), false,
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 234)))
        val viewPager = (mBinding as CleanupFragmentVideoCleanBinding).viewPager
        val activity = requireActivity()
        val adapter = activity.supportFragmentManager
        viewPager.adapter = MediaPagerAdapter(tabFragments, adapter)
        (mBinding as CleanupFragmentVideoCleanBinding).viewPager.addOnPageChangeListener(VideoPageChangeListener(this))
        (mBinding as CleanupFragmentVideoCleanBinding).tabLayout.addOnTabSelectedListener(VideoTabSelectedListener())
        (mBinding as CleanupFragmentVideoCleanBinding).tabLayout.setupWithViewPager(
            (mBinding as CleanupFragmentVideoCleanBinding).viewPager)
        val it = (mBinding as CleanupFragmentVideoCleanBinding).viewPager
        val count = it.adapter?.count ?: 0
        tabs.add(tabFactory.createTab(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 41),
            tabFactory.createPrimaryTabView(FirstTabSelectListener(this), FirstTabClickListener(this))))
        tabs.add(tabFactory.createTab(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 120),
            tabFactory.createSecondaryTabView(SecondTabSelectListener(this), SecondTabClickListener(this))))
        for (i in 0 until count) {
            (mBinding as CleanupFragmentVideoCleanBinding).tabLayout.getTabAt(i)?.let {
                it.customView = tabs[i]
            }
        }
        val viewPagerLocal = (mBinding as CleanupFragmentVideoCleanBinding).viewPager
        viewPagerLocal.offscreenPageLimit = 2
        val viewPagerLocal2 = (mBinding as CleanupFragmentVideoCleanBinding).viewPager
        viewPagerLocal2.setCurrentItem(defaultTabIndex)
        (mBinding as CleanupFragmentVideoCleanBinding).cleanBtn.setOnClickListener {
            val selectedInfo = MediaDataManager.getInstance().selectedList
            if (selectedInfo.isEmpty()) {
                return@setOnClickListener
            }
            val type = (mModel as CyleLorViewModel).mediaType
            val it: String = "" + when (type) {
                2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
            }
            EventReporter.report(
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 168), it)
            tabFactory.showDeleteDialog(
                requireActivity(),
                selectedInfo,
                {
                    EventReporter.report(
                        oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 110), "" + when ((mModel as CyleLorViewModel).mediaType) {
                            2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                            4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                            else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
                        })

                    showLoading(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 166))
                    setCanceledOnTouchOutside(false)
                    val task = CleanTask(this)
                    pendingTask = task
                    task.run()
                },
                {
                    EventReporter.report(
                        oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 193),
                        "" + when ((mModel as CyleLorViewModel).mediaType) {
                            2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                            4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                            else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
                        })
                },
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 201)
            )
        }
        (mBinding as CleanupFragmentVideoCleanBinding).deleteBtn.setOnClickListener {
            val selectedInfo = MediaDataManager.getInstance().selectedList
            if (selectedInfo.isEmpty()) {
                return@setOnClickListener
            }
            val type = (mModel as CyleLorViewModel).mediaType
            EventReporter.report(
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 144), "" + when (type) {
                    2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                    4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                    else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
                })
            showLoading(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 174))
            setCanceledOnTouchOutside(false)
            // Steps run in order: delete the selected files, keep the progress shown briefly, then hide it
            val runner = StepRunner(null)
            runner.addStep(object : StepRunner.Step() {
                override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                    val callback = StepRunner.StepContinuation(cont)
                    viewScope.launch(Dispatchers.IO) {
                        for (item in selectedInfo) {
                            FileDeleter().delete(ContextHolder.getContext(), item.path!!)
                        }
                        delay(2000L)
                        callback.resume(true)
                    }
                }
            })
            runner.addStep(object : StepRunner.Step() {
                override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                    val callback = StepRunner.StepContinuation(cont)
                    viewScope.launch {
                        withContext(Dispatchers.Main) {
                            showLoading(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 205))
                        }
                        delay(1000L)
                        callback.resume(true)
                    }
                }
            })
            runner.addStep(object : StepRunner.Step() {
                override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                    val callback = StepRunner.StepContinuation(cont)
                    hideLoading()
                    callback.resume(true)
                }
            })
            scope.launch {
                runner.run()
            }
        }
    }

    companion object {
        const val defaultTabIndex = 0
    }
}
