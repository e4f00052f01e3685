/*
 * Sets up the garbage cleaning landing scene, type 10, on top of SceneLandingHelper: it supplies
 * its config, a default EndpointSet, extra style IDs and an icon, and it reports that no
 * permission is needed. When ScenesManager reports alternative landing, showStyle, showLanding and
 * loadCachedIds skip the base behaviour. They show fixed fragments or keep only the first pending
 * ID instead. The guide step places a JunkScanFragment in the root container and hands it the
 * caller's callback, so the scan reports its Boolean result straight back to the caller.
 */
package app.scenes.landing

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.model.ResultCallback
import com.app.scenes.R
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import app.junk.scan.JunkScanFragment
import com.app.scenes.page.landing.clean.detail.CleanDetailFragment
import app.scenes.landing.content.OneKeyCleanFragment
import app.diagnostics.FragmentHelper
import app.codec.base64.Base64Decoder
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import app.crypto.StringDecryptor

/**
 * 垃圾清理场景落地页
 */
class GarbageCleaningLanding : SceneLandingHelper() {

    /**
     * 创建场景配置
     *
     * @return SceneInfo 包含场景的所有配置信息
     */
    override fun createConfig(): SceneInfo {
        return SceneInfo(
            type = 10,
            title = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 11),
            desc = StringDecryptor.decodeString(byteArrayOf(), 12),
            rightDesc = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 142),
            btnText = "",
            stayTitle = StringDecryptor.decodeString(byteArrayOf(), 70),
            stayDesc = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 101),
            stayBtnText = "",
            stayCancelText = StringDecryptor.decodeString(byteArrayOf(), 106)
        )
    }

    /**
     * The two IntPair values adjoin: 0–65 is followed by 65–92, and the second pair starts exactly
     * where the first ends.
     */
    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecryptor.decodeString(byteArrayOf(), 71),
            null,
            IntPair(0, 65),
            IntPair(65, 92)
        )
    }

    /**
     * 是否需要权限检测
     */
    override fun needsPermission(): Boolean {
        // Returning false tells the base class that this scene has no permission requirement.
        return false
    }

    /**
     * 在父类样式ID列表后追加样式ID：10、1、8、16
     */
    override fun getStyleIds(): MutableList<Int> {
        // Appends to the list returned by super rather than to a copy, and duplicates are kept: a
        // base list of [10] becomes [10, 10, 1, 8, 16].
        return (super.getStyleIds() as MutableList<Int>).apply {
            addAll(listOf(10, 1, 8, 16))
        }
    }

    /**
     * 显示指定样式的引导页面
     *
     * @param activity 当前Activity
     * @param root 承载Fragment的容器View
     * @param style 场景引导页样式
     */
    override fun showStyle(activity: FragmentActivity, root: ViewGroup, style: ScenesLandingStyle) {
        // In alternative landing, OneKeyCleanFragment replaces whatever is in root and the base
        // style is never shown.
        if (ScenesManager.getInstance().isAlternativeLanding()) {
            // 处理中显示一键清理页面
            FragmentHelper.replaceFragment(activity.supportFragmentManager, OneKeyCleanFragment(), root.id, "")
            return
        }
        super.showStyle(activity, root, style)
    }

    override fun showGuide(
        activity: FragmentActivity,
        root: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        // The callback is set before the fragment is added, so the scan fragment has it from the
        // start.
        val fragment = JunkScanFragment().apply {
            resultCallback = callback
        }
        FragmentHelper.replaceFragment(
            activity.supportFragmentManager,
            fragment,
            root.id,
            ""
        )
    }

    override fun showLanding(
        activity: FragmentActivity,
        root: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // Alternative landing replaces the base landing with CleanDetailFragment in the same root
        // container.
        if (ScenesManager.getInstance().isAlternativeLanding()) {
            // 处理中显示清理详情页面
            FragmentHelper.replaceFragment(activity.supportFragmentManager, CleanDetailFragment(), root.id, "")
            return
        }
        super.showLanding(activity, root, style)
    }

    /**
     * 获取缓存场景ID列表
     *
     * 处理中时只取一个ID
     *
     * @return List<Int> 缓存场景ID列表
     */
    override fun loadCachedIds(): List<Int> {
        return if (ScenesManager.getInstance().isAlternativeLanding()) {
            // 处理中只取一个场景id
            getPendingIds().toList().take(1)
        } else {
            super.loadCachedIds()
        }
    }

    /**
     * 获取场景图标
     *
     * @return Int 图标资源ID
     */
    override fun getWarningIconRes(): Int {
        // The same fixed drawable is returned whatever the mode or style.
        return R.drawable.ic_garbagecleaning_function
    }
}
