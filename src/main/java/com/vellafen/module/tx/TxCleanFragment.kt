/*
 * A screen that cleans one of two app-specific junk types, picked by an integer argument that
 * defaults to 2. initData builds a header, a list of three categories and a strip of up to three
 * related scenes, and observes the view model's result and the scan session's queue. It then calls
 * requestPermissions, which checks that a matching user-installed app is present. If it is, the
 * session is registered with ScanTaskManager and run on ScanExecutor; otherwise only the static
 * header and the recommendations are shown. EventBus is registered in initData and unregistered in
 * onDestroyView, and each ScanEvent refreshes a category list in the meantime.
 */
package com.vellafen.module.tx

import android.animation.ValueAnimator
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.module.viewContainer.RecommendViewContainer
import com.vellafen.peldenia.manager.scenes.ScenesManager

import java.util.ArrayList

import app.di.AppComponentHolder
import app.ui.databinding.BaseFragment
import app.cleanup.junk.executor.ScanExecutor
import app.media.model.MediaItem as JunkInfo
import app.junk.scan2.ScanSession
import app.pagecache.chain.ChainFactory as ScanSessionFactory
import app.pagecache.PageCache as ScanTaskManager
import app.cleanup.module.R
import app.cleanup.module.databinding.CleanBinding
import scenes.guide.landing.SceneLandingHelper as SceneEntity
import app.clean.header.CleanHeaderContainer
import app.clean.header.CleanupCategoryContainer
import app.clean.media.event.MediaChangeEvent as ScanEvent
import app.cleanup.model.RecommendItem as CategoryItem
import app.cleanup.ui.stat.StatHelper
import app.cleanup.ui.viewmodel.TxCleanViewModel
import app.analytics.tracker.EventTracker
import app.clean.fragment.action.CleanListObserver
import app.clean.fragment.action.CleanStateObserver
import app.clean.fragment.action.SelectItemAction
import app.clean.fragment.action.ToggleResultView
import helper.util.data.collection.ListHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter registers the fragment under this path, so other modules can open it by path without
 * referring to the class.
 */
@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : BaseFragment<CleanBinding, TxCleanViewModel>() {

    companion object {
        const val TYPE_NONE = 0
    }

    /**
     * Stays null unless cleanType is 2 or 4, since only those two cases build a session in
     * initData.
     */
    private var cleanTask: ScanSession? = null

    /**
     * Lateinit, so it must be assigned in initData before requestPermissions reads it in its else
     * branch.
     */
    internal lateinit var cleanContainer: CleanHeaderContainer
    private lateinit var cleanController: CleanupCategoryContainer
    private lateinit var recommendContainer: RecommendViewContainer
    /**
     * Selects the whole flow: 2 and 4 each have their own target package, session chain and
     * labels, and any other value falls to the recommendation-only path.
     */
    private var cleanType = 2
    internal var items: ArrayList<JunkInfo> = arrayListOf()

    /**
     * Despite its name, this method requests nothing: it decides between starting the scan and
     * showing recommendations, based on installed packages. It re-reads cleanType from the
     * arguments under its own key and overwrites the value initData set.
     */
    private fun requestPermissions() {
        cleanType = arguments?.getInt(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 102)) ?: 2

        // user-installed apps, excluding this one
        val files = ArrayList<PackageInfo>()
        // getInstalledPackages returns only the packages this app is allowed to see on Android
        // versions with package visibility rules, so the target can be missed even when it is
        // installed.
        val context = AppComponentHolder.baseAppComponent.context()
        val pm = context.packageManager
        val installedPackages: List<PackageInfo> = pm.getInstalledPackages(0)
        for (info in installedPackages) {
            if (info == null) {
                continue
            }
            val appInfo = info.applicationInfo
            if (null == appInfo) {
                continue
            }
            // The infix and binds tighter than ==, so this keeps packages whose FLAG_SYSTEM bit is
            // clear and that are not this app.
            if (info.packageName != context.packageName && appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                files.add(info)
            }
        }
        var containsTarget = false
        // There is no else branch, so for a type such as 3, containsTarget stays false and the
        // recommendation branch runs.
        when (cleanType) {
            2 -> {
                for (item in files) {
                    if (item.packageName == oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 134)) {
                        containsTarget = true
                    }
                }
            }
            4 -> {
                for (item in files) {
                    if (item.packageName == oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 172)) {
                        containsTarget = true
                    }
                }
            }
        }

        //安装了，才开始扫描
        if (containsTarget) {
            // Read into a local because cleanTask is a mutable property; when the type has no
            // session, the target check passes but nothing is scanned.
            val task = cleanTask
            if (task != null) {
                Log.d(
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 24),
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 182)
                )

                // Labels the analytics event by the session's state, not by cleanType: 2 and 4 get
                // their own labels and any other state gets the fallback.
                val text = when (task.state) {
                    2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                    4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                    else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
                }

                oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.oOoOoO00(
                        byteArrayOf(),
                        125,
                        EventTracker,
                        HashMap<String, String>().also {
                            it.put(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 166), text)
                        }
                )
                // The session is stored by its state before the request is queued, so the page
                // cache holds it when requestPage runs on the executor thread. The completion
                // callback is empty.
                ScanTaskManager.getInstance().getPages().put(task.state, task)
                ScanExecutor.execute {
                    ScanTaskManager.getInstance().requestPage(task) { }
                }
            }
        } else {
            // Without the target app there is nothing to scan, so the header is reset to its idle
            // look.
            val headerContainer = cleanContainer
            headerContainer.binding.lottieView.apply {
                // Stopping and rewinding first leaves the view showing its first frame.
                cancelAnimation()
                progress = 0F
                // Repeat mode and assets are applied only while the view's animation is null, so
                // an animation already loaded is kept.
                if (animation == null) {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    imageAssetsFolder = headerContainer.uiConfig?.imageFolder
                    setAnimation(headerContainer.uiConfig?.animationFile)
                }
            }

            headerContainer.binding.tipText.text = headerContainer.uiConfig?.description
            // Hides the header's result area, since no scan result will arrive on this path.
            headerContainer.binding.contentLayout.visibility = View.GONE
            headerContainer.binding.toolbarLayout.toolbar.apply {
                // Titles follow the header's own type; any type other than 2 or 4 leaves the title
                // unchanged.
                when (headerContainer.type) {
                    2 -> {
                        title = oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 217)
                    }
                    4 -> {
                        title = oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 146)
                    }
                }
            }.setNavigationOnClickListener {
                activity?.finish()
            }

            // Swaps the category list for the recommendation strip.
            mBinding.recommendLayout.visibility = View.VISIBLE
            mBinding.categoryLayout.visibility = View.GONE
            StatHelper.report(
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 2),
                    when (cleanType) {
                        2 -> {
                            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
                        }
                        4 -> {
                            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
                        }
                        else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
                    }
                )
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initData assigns
     * cleanController.
     */
    internal fun requireController() = cleanController

    override fun initView() {

    }

    override val layoutId get() = R.layout.cleanup_fragment_tencent_clean

    /**
     * ViewModelProvider returns the instance already stored for this fragment, so each read of the
     * getter yields the same view model.
     */
    override val viewModel: TxCleanViewModel
        get() = ViewModelProvider(this, TxCleanViewModel.Factory())
                .get(TxCleanViewModel::class.java)

    override fun initData() {
        cleanType = arguments?.getInt(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 243)) ?: 2

        // EventBus throws when an object registers twice, so the check keeps a repeated initData
        // safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // requireActivity throws if the fragment is not attached; both containers are built on the
        // activity context.
        requireActivity().apply {
            cleanContainer = CleanHeaderContainer(
                this,
                cleanType,
                ToggleResultView(this@TxCleanFragment)
            ).apply {
                uiConfig = TxUiHelper.getUiConfig(cleanType)
                // Clearing first ensures only one header view is present if this runs again.
                mBinding.headerLayout.removeAllViews()
                mBinding.headerLayout.addView(rootView)
            }
            cleanController = CleanupCategoryContainer(
                this,
                { },
                SelectItemAction(this@TxCleanFragment),
                { }
            ).apply {
                mode = cleanType
                mBinding.categoryLayout.addView(rootView)
                // Fixed categories with ids 2, 3 and 4 (images, videos, documents, judging by
                // their icons), each with two text values from the lookup.
                adapter.items = (
                    arrayListOf(
                        CategoryItem(
                            2, R.mipmap.cleanup_icon_img,
                            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 205),
                            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 144)
                        ),
                        CategoryItem(
                            3, R.mipmap.cleanup_icon_video,
                            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 198),
                            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 196)
                        ),
                        CategoryItem(
                            4, R.mipmap.cleanup_icon_document,
                            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 243),
                            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 89)
                        )
                    )
                )
                uiConfig = TxUiHelper.getUiConfig(cleanType)
            }
            recommendContainer = RecommendViewContainer(this)
            mBinding.recommendLayout.addView(recommendContainer.rootView)

            // the scene's recommended scenes, at most three
            val scenes = ArrayList<SceneEntity>()
            val scene = ScenesManager.getInstance().findScene(cleanType)
            if (scene != null) {
                // Only the first three ids are used, and ids with no matching scene are skipped.
                // For example, five ids where the second has no scene give two entries.
                val ids = ListHelper.toList(scene.recommendTypes).take(3)
                for (id in ids) {
                    val related = ScenesManager.getInstance().findScene(id.toInt())
                    if (related != null) {
                        scenes.add(related)
                    }
                }
            }
            recommendContainer.updateData(
                    this,
                    scenes
            )
        }

        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        mModel.resultData.observe(this, CleanStateObserver(this))

        // Types 2 and 4 get different chains; other types leave cleanTask null, so the queue
        // observer below is not attached.
        when (cleanType) {
            2 -> cleanTask = ScanSessionFactory.buildShortChain()
            4 -> cleanTask = ScanSessionFactory.buildLongChain()
        }
        cleanTask?.queue?.observe(this, CleanListObserver(this))
        // Must come last: it reads cleanContainer and cleanTask, which are both set above.
        requestPermissions()
    }

    /**
     * Undoes the registration from initData, so no events reach views that have been torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, because it changes the category adapter. It relies on
     * cleanController, which initData assigns right after registering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScanEvent) {
        cleanController.setItemAdapter(
            event.type,
            event.category
        )
    }
}
