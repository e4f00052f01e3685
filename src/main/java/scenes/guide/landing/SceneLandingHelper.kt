/*
 * Defines a base for scenes in a scene registry: each subclass supplies its config, and this class
 * places guide, landing and result fragments into a container view and picks scenes to recommend.
 * Starting a scene runs an optional storage-permission check, then `launchLanding`. That method
 * picks up to three recommended scene types, opens the scenes activity with them, and stamps the
 * scene's start time. Other scenes read that timestamp and the `skipped` flag through the shared
 * `ScenesManager` registry. They use it to leave recently started or skipped scenes out of their
 * own recommendations, so one scene's launch changes what the others offer.
 */
package scenes.guide.landing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager

import app.scenes.ui.ScenesActivity as UENM

import app.ads.cache.EventBroadcaster as EventReporter
import app.ads.cache.AppProxy as AppForegroundState
import app.diagnostics.FragmentHelper
import app.common.scenes.R
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.lib.scenes.config.AnimationAsset as ScanStageConfig
import app.media.config.SceneInfo as ScenceCfg
import app.common.scenes.entity.SceneExtraConfig
import app.media.config.DataBundle as SceneLaunchParams
import app.common.scenes.guide.GuideStateManager
import app.lib.scenes.log.SceneLog as SceneLogger
import app.network.probe.PermissionResultConsumer
import app.wifiap.binding.SceneAnimFragment
import app.common.scenes.ui.fragment.page.landing.LandingAutoFragment
import app.common.scenes.ui.fragment.page.landing.LandingGuideFragment
import app.common.scenes.ui.fragment.page.landing.LandingScanFragment
import app.common.scenes.ui.fragment.page.result.ResultRecommendFragment
import app.common.scenes.ui.fragment.page.result.ResultSimpleFragment
import app.storage.StorageUtils
import app.ui.databinding.BaseFragment
import app.text.SpanHelper
import app.media.model.ResultCallback
import app.storage2.PrefsHelper
import app.di.baseAppComponent
import app.framework.core.base.util.format.SizeFormatter
import app.permission.rx.PermissionRequester
import app.permission.rx.PermissionTransformer
import com.strings.inline.core.StringOps
import app.codec.StringCodec

import app.codec.text.TextDecoder

import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

/**
 * Subclasses must implement `createConfig`; everything else has a default that subclasses may
 * override.
 */
abstract class SceneLandingHelper : ScenesManager.Scene {

    companion object {
        /** 落地页标题栏背景 */
        fun getIconRes(context: Context): Int = R.drawable.scenes_bg_landing_title
    }

    /** 结果页样式码，由 [showResult] 设置（201 / 202） */
    var statusCode: Int = 0

    /**
     * Other scenes' `availableTypes` reads this flag and leaves this scene out of their
     * recommendations while it is true.
     */
    var skipped: Boolean = false

    var callback: ((Boolean) -> Unit)? = null

    /**
     * Backing store for `config`; if it is reset to null, the next `config` read calls
     * `createConfig` again.
     */
    var configCache: ScenceCfg? = null

    /** 引导页关闭时的回调，引导页在 [showGuide] 之后仍显示时由容器设置 */
    var onClosed: ResultCallback<Boolean>? = null

    /** 引导页在 [showGuide] 之后是否仍在显示；页面式引导的结果经 ScenesViewModel 送达，默认 false */
    open fun isShowing(): Boolean = false

    /** 最近一次随机选出的推荐场景类型 */
    var recommendTypes: List<Int> = ArrayList()

    /** 待推荐的场景类型：最近一次选出的推荐类型 */
    fun getPendingIds(): List<Int> = recommendTypes

    /** 缓存的推荐场景ID，默认为全部待推荐类型 */
    open fun loadCachedIds(): List<Int> = getPendingIds()

    /** 场景配置，首次访问时由 [createConfig] 创建并缓存 */
    val config: ScenceCfg
        get() {
            // Lazy creation: `createConfig` runs only while the cache is null, and later reads
            // return the same instance.
            var current = configCache
            if (current == null) {
                current = createConfig()
                configCache = current
            }
            return current
        }

    abstract fun createConfig(): ScenceCfg

    fun getSceneInfo(): ScenceCfg = config

    /** 场景动画 */
    fun getAnimation(): ScanStageConfig? = createDefaultConfig()

    /** 场景动画配置，默认为扫描进度分段 */
    open fun createDefaultConfig(): ScanStageConfig = scanStages()

    /** 落地页样式编号 */
    open fun getStyleIds(): MutableList<Int> = ArrayList()

    /** 场景任务列表，默认没有 */
    open fun getDefaultFragment(): ItemGroup? = null

    /**
     * 记录场景启动：上报事件、更新启动时间并关闭引导状态
     */
    fun recordSceneStart(sceneName: String = config.title) {
        // The params object is cleared right after dispatch, so it cannot be reused to report a
        // second event.
        val params = StringOps.paramsOf(byteArrayOf(), 149, sceneName)
        params.put(TextDecoder.decode(byteArrayOf(), 195), sceneName)
        EventReporter.dispatch(StringCodec.decode(byteArrayOf(), 135), params)
        params.clear()
        // This timestamp is what `availableTypes` compares against the 300000 ms window, so this
        // scene stays out of other scenes' recommendations for five minutes.
        config.lastStartTime = System.currentTimeMillis()
        GuideStateManager.instance.setActive(false)
    }

    /**
     * 进入引导页
     */
    open fun showGuide(activity: FragmentActivity, group: ViewGroup, callback: ResultCallback<Boolean>) {
        // The caller's callback goes to the fragment as its loading callback, so the result comes
        // from the fragment and not from this method.
        val fragment = SceneAnimFragment()
        fragment.loadingCallback = callback
        FragmentHelper.replaceFragment(activity.supportFragmentManager, fragment, group.id, "")
    }

    /**
     * 随机返回一条大小或数量提示文案
     */
    open fun randomTip(size: Long, count: Long): CharSequence {
        val list = ArrayList<CharSequence>()
        val sizeText: String
        // 10485760 bytes is 10 MiB; at or below it, the shown size is a random value from 10.0 to
        // 15.9, for example "12.7", and not the real size.
        if (size <= 10485760L) {
            // 不超过 10MB 时显示随机值
            val builder = StringOps.builderOf((10..15).random().toString() + "." + (0..9).random())
            sizeText = StringOps.appendToString(byteArrayOf(), 71, builder)
        } else {
            // Larger sizes use the formatted number followed by its unit.
            sizeText = SizeFormatter.formatNumber(size) + SizeFormatter.formatUnit(size)
        }
        val sizeBuilder = StringBuilder()
        StringOps.appendBoth(byteArrayOf(), 33, sizeBuilder, sizeText)
        val sizeTip = SpanHelper.highlight(
            StringOps.appendThenToString(byteArrayOf(), 245, sizeBuilder), arrayOf(sizeText), 22
        )
        val countBuilder = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 119))
            .append(if (count <= 10L) (10..15).random() else count)
        val countTip = SpanHelper.highlight(
            StringOps.appendThenToString(byteArrayOf(), 117, countBuilder), arrayOf(count.toString()), 22
        )
        // The list is freshly created, so both tips are always added here, and each has an equal
        // chance of being returned.
        if (list.isEmpty()) {
            list.add(sizeTip)
            list.add(countTip)
        }
        return list.shuffled().take(1)[0]
    }

    /**
     * 不参与推荐的场景类型（含当前场景）
     */
    open fun excludedTypes(): List<Int> {
        // Both modes exclude this scene's own type; mode ordinal 0 also excludes 27, and any other
        // ordinal throws.
        return when (ScenesManager.getInstance().mode.ordinal) {
            0 -> arrayListOf(17, 20, 18, 27, 28, 29, config.type)
            1 -> arrayListOf(17, 20, 18, 28, 29, config.type)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * 扫描进度分段
     */
    open fun scanStages(): ScanStageConfig {
        // The three progress ranges run 0–40, 40–80 and 80–94; each starts where the previous one
        // ends.
        return ScanStageConfig(
            "",
            TextDecoder.decode(byteArrayOf(), 216), IntPair(0, 40),
            IntPair(40, 80), IntPair(80, 94)
        )
    }

    /**
     * 打开场景落地页并记录启动
     */
    fun launchLanding(context: Context) {
        // `pickRecommendTypes` runs while the params are built, so `recommendTypes` is updated
        // before the activity starts.
        val params = SceneLaunchParams(
            config.type,
            pickRecommendTypes(), TextDecoder.decode(byteArrayOf(), 130),
            TextDecoder.decode(byteArrayOf(), 161),
            TextDecoder.decode(byteArrayOf(), 49)
        )
        UENM.startActivity(context, params)
        // The start is recorded only after the activity launch call, so it is not recorded if
        // `startActivity` throws.
        recordSceneStart()
    }

    /** 落地页顶部样式，由子类显示 */
    open fun showStyle(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {}

    //加载落地页
    open fun showLanding(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {
        // Style ordinal 7 resolves by mode: the scan fragment in simple mode, otherwise the guide
        // fragment.
        val fragment: BaseFragment<*, *>? = when (style.ordinal) {
            0 -> LandingAutoFragment()
            1 -> LandingScanFragment()
            2 -> LandingGuideFragment()
            7 -> if (ScenesManager.getInstance().isSimpleMode()) {
                LandingScanFragment()
            } else {
                LandingGuideFragment()
            }
            else -> null
        }
        // Unhandled styles produce no fragment, and the container keeps its current content.
        if (fragment != null) {
            FragmentHelper.replaceFragment(activity.supportFragmentManager, fragment, group.id, "")
        }
    }

    /**
     * 检查存储权限，结果通过 [onResult] 回调（true = 已授予）
     */
    fun checkPermissionThen(context: Context, onResult: (Boolean) -> Unit) {
        // With scoped storage, only a persisted URI permission counts as granted; otherwise access
        // is requested and the request's outcome goes to `onResult`.
        if (StorageUtils.isScopedStorage()) {
            if (StorageUtils.hasPersistedUriPermission(context)) {
                onResult(true)
            } else {
                StorageUtils.requestReadAccess(context, config.title, onResult)
            }
        } else if (context is FragmentActivity) {
            val activity = context
            // If the app is in the foreground and the stored preference flag is set, the check
            // reports granted without querying the system.
            if (AppForegroundState.isAppForeground()
                && PrefsHelper.getBoolean(StringCodec.decode(byteArrayOf(), 84), false)
            ) {
                onResult(true)
            } else if (ContextCompat.checkSelfPermission(activity, StringCodec.decode(byteArrayOf(), 53))
                == PackageManager.PERMISSION_GRANTED
            ) {
                onResult(true)
            } else {
                val requester = PermissionRequester(activity)
                SceneLogger.logDebug(TextDecoder.decode(byteArrayOf(), 186), activity.toString())
                val permissions = arrayOf<String>()
                val trigger = PermissionRequester.TRIGGER
                // The request runs as an RxJava chain: a single trigger item passes through the
                // permission transformer, and the consumer hands the result to `onResult`. Errors
                // go to `Functions.ON_ERROR_MISSING`, which passes them to the global RxJava error
                // handler.
                ObservableJust(trigger).compose(PermissionTransformer(requester, permissions))
                    .subscribe(
                        PermissionResultConsumer(onResult, activity),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                    )
            }
        }
    }

    /**
     * 是否安装了指定的应用（2 或 4），仅统计非系统应用
     */
    open fun isTargetAppInstalled(appKind: Int): Boolean {
        val context = baseAppComponent.context()
        val list = ArrayList<PackageInfo>()
        val packageManager = context.packageManager
        var found = false
        // The packages returned depend on the package visibility the app has on the running
        // Android version.
        val installedPackages = packageManager.getInstalledPackages(0)
        for (info in installedPackages) {
            if (info != null) {
                val applicationInfo = info.applicationInfo
                // Only non-system packages other than this app itself are kept as candidates.
                if (applicationInfo != null && info.packageName != context.packageName
                    && (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0
                ) {
                    list.add(info)
                }
            }
        }
        // Kind 2 and kind 4 each compare against one package name; any other kind returns false.
        if (appKind != 2) {
            if (appKind == 4) {
                for (item in list) {
                    if (item.packageName == TextDecoder.decode(byteArrayOf(), 171)) {
                        found = true
                    }
                }
            }
        } else {
            for (item in list) {
                if (item.packageName == StringCodec.decode(byteArrayOf(), 137)) {
                    found = true
                }
            }
        }
        return found
    }

    open fun getWarningIconRes(): Int {
        return R.drawable.scenes_icon_guide_warnning
    }

    /**
     * 从可推荐场景中随机选出最多 3 个
     */
    open fun pickRecommendTypes(): List<Int> {
        // If fewer than three types are available, all of them are returned in random order, and
        // an empty list is possible.
        val list = availableTypes().shuffled().take(3)
        // This overwrites `recommendTypes`, so `getPendingIds` and `loadCachedIds` report the
        // latest pick.
        recommendTypes = list
        return list
    }

    /**
     * 按场景类型查找场景名称，找不到返回空串
     */
    open fun sceneNameOf(type: Int): String {
        for (entry in ScenesManager.getInstance().scenes.entries) {
            if (entry.key == type) {
                // Reading another scene's `config` may run that scene's `createConfig` for the
                // first time.
                return entry.value.config.title
            }
        }
        return ""
    }

    /**
     * 可推荐的场景类型：未被排除、5 分钟内未启动且未被跳过
     */
    open fun availableTypes(): List<Int> {
        val list = ArrayList<Int>()
        for (entry in ScenesManager.getInstance().scenes.entries) {
            // `excludedTypes` is rebuilt for every entry, so a mode change during the loop affects
            // later entries only.
            val excluded = excludedTypes()
            var startedRecently = true
            if (excluded.contains(entry.key)) {
                continue
            }
            val sceneConfig = entry.value.config
            // Example: a scene started 240000 ms ago is still recent and is left out; at 300000 ms
            // or more it qualifies again.
            if (System.currentTimeMillis() - sceneConfig.lastStartTime >= 300000) {
                startedRecently = false
            }
            if (startedRecently || entry.value.skipped) {
                continue
            }
            list.add(entry.key)
        }
        return list
    }

    //加载结果页
    open fun showResult(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {
        val fragment: BaseFragment<*, *>? = when (style.ordinal) {
            1, 2 -> {
                // The count is taken now, so it can differ from the list picked at launch if start
                // times or skip flags have changed since.
                val count = availableTypes().size
                // Example: with 2 available types the simple result fragment is shown with code
                // 202; with 3 or more, the recommend fragment with 201.
                if (count < 3) {
                    statusCode = 202
                    ResultSimpleFragment()
                } else {
                    statusCode = 201
                    ResultRecommendFragment()
                }
            }
            7 -> {
                statusCode = 202
                ResultSimpleFragment()
            }
            else -> null
        }
        if (fragment != null) {
            FragmentHelper.replaceFragment(activity.supportFragmentManager, fragment, group.id, "")
        }
    }

    /**
     * 场景入口。需要权限时先检查，授予后打开落地页。
     *
     * @return 始终返回 true
     */
    open fun start(context: Context): Boolean {
        if (needsPermission()) {
            // The landing page opens only when the permission result is true; a denial does
            // nothing further.
            checkPermissionThen(context) { if (it) launchLanding(context) }
        } else {
            launchLanding(context)
        }
        // The return value is true even when the permission check is still pending or later fails.
        return true
    }

    /**
     * 子类声明是否需要权限。有权限需求时返回 true。
     */
    open fun needsPermission(): Boolean = false

    /**
     * 带完成回调的扩展点，默认不做任何事。
     */
    override fun onPermissionResult(onResult: (() -> Unit)?) {}

    open fun getExtraConfig(): SceneExtraConfig? {
        return null
    }

    open fun isSkippable(): Boolean = false
}
