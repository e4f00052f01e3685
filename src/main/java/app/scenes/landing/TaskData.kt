/*
 * Supplies the configuration and screens for style 12 of the landing flow by overriding
 * SceneLandingHelper hooks. createConfig assembles the SceneInfo texts, including an underway
 * title built with a random number and content with an emphasized substring. The show methods swap
 * fragments into the given container. The choice of fragment, like the cached ids, depends on
 * whether ScenesManager reports the alternative landing.
 */
package app.scenes.landing

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.text.codec.bytes.core.ByteStrings
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.SceneInfo
import app.media.model.ResultCallback
import app.networktest.taskdata.NetworkTestFragment
import app.scenes.landing.content.ReportFragment
import app.text.SpanHelper
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.diagnostics.FragmentHelper
import app.crypto.StringDecryptor
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import envelope.header.ReportHeaderFragment
import kotlin.random.Random
import kotlin.collections.listOf
import kotlin.text.indexOf
import scenes.guide.landing.SceneLandingHelper

class TaskData : SceneLandingHelper() {

    override fun showGuide(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        // The caller's callback is handed to the network test fragment, which takes over the
        // container; delivering a result is left to that fragment.
        val fragment = NetworkTestFragment.newInstance(callback)
        FragmentHelper.replaceFragment(activity.supportFragmentManager, fragment, container.id, "")
    }

    override fun getStyleIds(): MutableList<Int> {
        val list = super.getStyleIds()
        // Adds 12 to the inherited style ids, matching the id passed to SceneInfo in createConfig.
        list.addAll(listOf(12))
        return list
    }

    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecryptor.decrypt(byteArrayOf(), 84),
            IntPair(0, 33),
            IntPair(33, 52),
            IntPair(52, 69)
        )
    }

    override fun showStyle(
        activity: FragmentActivity,
        container: ViewGroup,
        landingStyle: ScenesLandingStyle
    ) {
        // Uses the same flag as showLanding and loadCachedIds, so all three switch together.
        if (ScenesManager.getInstance().isAlternativeLanding()) {
            FragmentHelper.replaceFragment(activity.supportFragmentManager, ReportFragment(), container.id, "")
        } else {
            FragmentHelper.replaceFragment(activity.supportFragmentManager, ReportHeaderFragment(), container.id, "")
        }
    }

    override fun createConfig(): SceneInfo {
        val name = ByteStrings.decode(byteArrayOf(), 114)
        val identifier = StringDecryptor.decrypt(byteArrayOf(), 108)
        val title = StringDecryptor.decrypt(byteArrayOf(), 156)
        val headerTitle = ByteStrings.decode(byteArrayOf(), 188)
        val bottomTitle = ByteStrings.decode(byteArrayOf(), 55)
        val normalTitle = ByteStrings.decode(byteArrayOf(), 224)
        // Appends a number drawn from 10 to 20 inclusive, so the builder differs between calls,
        // for example the decrypted prefix followed by 17.
        val builder = StringBuilder()
            .append(StringDecryptor.decrypt(byteArrayOf(), 17))
            .append((10..20).random(Random.Default))
        val underwayTitle = SpanHelper.appendDecoded(byteArrayOf(), 7, builder)
        val resultTitle = ByteStrings.decode(byteArrayOf(), 19)
        val content = StringDecryptor.decrypt(byteArrayOf(), 144)
        val highlight = StringDecryptor.decrypt(byteArrayOf(), 129)
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string, so a
        // bad value aborts createConfig.
        val highlightColor = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 74))
        val contentSpan = SpannableString(content)
        // A parsed value of 0, which is fully transparent black, skips the emphasis and leaves the
        // content plain.
        if (highlightColor != 0) {
            val start = content.indexOf(highlight)
            // indexOf finds only the first occurrence. For example, content "abcXYZ" with
            // highlight "XYZ" gives start 3 and end 6. An empty highlight gives start 0 and
            // zero-length spans.
            if (start >= 0) {
                // Enlarge, colour and bold the highlighted part of the content
                val end = highlight.length + start
                contentSpan.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setColorSpan(highlightColor, contentSpan, start, highlight.length + start, 33)
                SpanHelper.setStyleSpan(1, contentSpan, start, highlight.length + start, 33)
            }
        }
        return SceneInfo(
            12,
            name,
            identifier,
            title,
            headerTitle,
            bottomTitle,
            normalTitle,
            underwayTitle,
            resultTitle,
            spannableText = contentSpan
        )
    }

    override fun loadCachedIds(): List<Int> {
        return if (ScenesManager.getInstance().isAlternativeLanding()) {
            // Keeps at most the first pending id; with no pending ids the result is an empty list.
            getPendingIds().toList().take(1)
        } else super.loadCachedIds()
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_velocity_function
    }

    override fun showLanding(
        activity: FragmentActivity,
        container: ViewGroup,
        landingStyle: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance().isAlternativeLanding()) {
            // Under the alternative landing this shows ReportHeaderFragment, the same fragment
            // showStyle uses when the flag is off.
            FragmentHelper.replaceFragment(activity.supportFragmentManager, ReportHeaderFragment(), container.id, "")
        } else super.showLanding(activity, container, landingStyle)
    }
}
