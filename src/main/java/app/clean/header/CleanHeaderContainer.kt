/*
 * Inflates a cleanup header layout and updates its toolbar, Lottie animation, summary and subtitle
 * as Ranking updates arrive. `bindData` treats `data.score` as a phase code and chooses a branch
 * from it. At the end of each call it saves the score and the item id, so the next call can
 * compute the size difference and decide whether to restart the animation. `createView` must run
 * before `bindData` or `bindSummary`, because both use the lateinit `binding`. `bindSummary`
 * separately builds a colored summary line from a Playlist.
 */
package app.clean.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import app.media.model.Playlist
import app.media.model.Ranking
import app.storage2.ScopeHelper
import com.wcpandroidvce.pkctsapple.R.drawable as DrawableRes
import com.wcpandroidvce.pkctsapple.R.layout as LayoutRes
import app.clean.res.databinding.CleanHeaderBinding
import app.widget.util.colorText
import app.widget.util.getStorageUsage
import app.codec.text.TextDecoder
import app.framework.core.base.util.format.SizeFormatter
import app.util.common.base.storage.size.ThemeHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer
import androidx.databinding.DataBindingUtil
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * `mode` only picks the toolbar title (2 or 4; any other value keeps the layout's title).
 * `onFinished` runs on phase 102 and when the empty state sees a small size.
 */
class CleanHeaderContainer(context: Context, private val mode: Int, private val onFinished:() -> Unit):
    BaseViewContainer<Ranking>(context) {

    lateinit var binding: CleanHeaderBinding
    /**
     * Holds the score from the previous `bindData` call. A value of 101 stops phases 100/101 from
     * restarting the animation.
     */
    private var previousMode = 0
    /**
     * Holds the item id from the previous call and is the baseline for the size difference. It
     * starts at 0, so the first difference is negative: previous 0 and current 5000 give -5000.
     */
    private var previousSize = 0L

    var uiConfig: TxUiHelper.UiConfig? = null
    val type: Int get() = mode

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(
            LayoutRes.cleanup_tencent_clean_header,
            null,
            false,

        )
        this.setView(view)
        // Binds to the view just passed to `setView`. The `!!` throws if the layout has no
        // data-binding root.
        binding = DataBindingUtil.bind<CleanHeaderBinding>(contentView)!!
        binding.toolbarLayout.toolbarRoot.setBackgroundResource(android.R.color.transparent)
        // The listener is attached once here, so every later `playAnimation` ends with a pause.
        binding.animationView.addAnimatorListener(AnimationEndListener(binding.animationView))
        return contentView
    }

    /**
     * Pauses the Lottie view whenever its animator ends or is cancelled.
     */
    class AnimationEndListener(private val animationView: LottieAnimationView): AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationView.pauseAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            animationView.pauseAnimation()
        }
    }

    override fun bindData(context: Context, data: Ranking) {
        val toolbar = binding.toolbarLayout.toolbar
        when (mode) {
            2 -> {
                toolbar.setTitle(TextDecoder.decode(byteArrayOf(), 163))
            }
            4 -> {
                toolbar.setTitle(TextDecoder.decode(byteArrayOf(), 3))
            }
        }
        // Finishes the screen only when the context is an Activity. Otherwise the click does
        // nothing.
        toolbar.setNavigationOnClickListener {
            (context as? Activity)?.finish()
        }
        when(data.score) {
            105 -> {
                val item = data.item
                // The item id is read as a size in bytes. A missing item counts as 0.
                val currentSize = item?.id ?: 0L
                // Amount removed since the last update, for example 8000 before and 3000 now give
                // 5000.
                val result = previousSize - currentSize
                var recentTimeMillis = 0L
                val categories = item?.items
                // Keeps the timestamp of the last type-1 category. If there are several, the last
                // one wins; if there are none, it stays 0.
                categories?.forEach {
                    if (it.type == 1) {
                        recentTimeMillis = it.timestamp
                    }
                }
                // the level is matched by its position in the enum
                when (TxUiHelper.sizeLevel(recentTimeMillis).ordinal) {
                    // Ordinal 0 shows the empty state. Ordinals above 2 leave the views unchanged.
                    0 -> {
                        showEmptyState(currentSize)
                    }
                    1 -> {
                        binding.iconBackground.setBackgroundResource(ThemeHelper.backgroundRes(this.context))
                        binding.summaryText.text = TxUiHelper.formatSizeChange(result, currentSize)
                        binding.subtitle.setText(StringDecoder.decode(byteArrayOf(), 43))
                    }
                    2 -> {
                        binding.iconBackground.setBackgroundResource(DrawableRes.cleanup_junk_waring)
                        binding.summaryText.text = TxUiHelper.formatSizeChange(result, currentSize)
                        binding.subtitle.setText(TextDecoder.decode(byteArrayOf(), 104))
                    }
                }
            }

            100, 101 -> {
                // Skips setup only when the previous phase was 101, so repeated 101s keep one
                // running animation. A 101 that follows a 100 still restarts it.
                if (previousMode != 101) {
                    val lottieAnimationView = binding.animationView
                    lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                    lottieAnimationView.repeatMode = LottieDrawable.RESTART
                    val config = uiConfig
                    // A null `uiConfig` passes null for both the folder and the animation file.
                    lottieAnimationView.setImageAssetsFolder(config?.imageFolder)
                    lottieAnimationView.setAnimation(config?.animationFile)
                    lottieAnimationView.playAnimation()
                    binding.summaryText.setText(TextDecoder.decode(byteArrayOf(), 221))
                    binding.subtitle.setVisibility(View.GONE)
                }
            }

            102 -> {
                // The block runs through ScopeHelper. It calls `onFinished` first, then writes the
                // final size change from `previousSize` as it stands when the block executes.
                ScopeHelper.launch {
                    val onCreate = onFinished
                    if (onCreate != null) {
                        onCreate.invoke()
                    }
                    binding.summaryText.text = TxUiHelper.formatSizeChange(previousSize - (data.item?.id ?: 0L), data.item?.id ?: 0L)
                    binding.subtitle.setText("")
                }
            }
        }
        // Saving state last means every branch above sees the previous call's values.
        val item = data.item
        previousMode = data.score
        previousSize = item?.id ?: 0L
    }

    private fun showEmptyState(currentSize: Long) {
        binding.summaryText.text = TextDecoder.decode(byteArrayOf(), 245)
        binding.subtitle.setVisibility(View.GONE)
        // 1024000 bytes is 1000 KiB. A size of 500000 triggers `onFinished`; 2000000 does not.
        if (currentSize < 1024000L) {
            onFinished?.invoke()
        }
    }

    fun bindSummary(item: Playlist) {
        var total = 0L
        // A new variant is picked on each call, so the same playlist can show different text. This
        // local `type` shadows the class property.
        var type = (1..3).random()
        // Counts children across all items. Items whose children list is null add 0.
        item.items?.forEach {
            total += it.children?.size?.toLong() ?: 0L
        }
        // The playlist id is used as a size in bytes, as in `bindData`.
        val size = item.id

        val summaryText = SpannableStringBuilder()
        when (type) {
            1 -> {
                TxUiHelper.appendSize(summaryText, size)
            }
            2 -> {
                // below 20 MiB the plain size text is shown instead
                if (size / 20971520L < 1) {
                    TxUiHelper.appendSize(summaryText, size)
                } else {
                    summaryText.append(StringDecoder.decode(byteArrayOf(), 14))
                        .append(colorText(
                            "${SizeFormatter.formatNumber(size)}${SizeFormatter.formatUnit(size)}",
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 23))))
                        .append(colorText(TextDecoder.decode(byteArrayOf(), 113), Color.parseColor(StringDecoder.decode(byteArrayOf(), 123))))
                        .append(TextDecoder.decode(byteArrayOf(), 171))
                        .append(colorText(StringDecoder.decode(byteArrayOf(), 20), Color.parseColor(StringDecoder.decode(byteArrayOf(), 200))))
                        .append(colorText("${size / 20971520L}", Color.parseColor(TextDecoder.decode(byteArrayOf(), 186))))
                        .append(colorText(TextDecoder.decode(byteArrayOf(), 203), Color.parseColor(TextDecoder.decode(byteArrayOf(), 160))))
                }
            }
            3 -> {
                // This variant shows the total child count next to the value from
                // `getStorageUsage()`.
                summaryText.append(StringDecoder.decode(byteArrayOf(), 248))
                    .append(colorText("${total}", Color.parseColor(TextDecoder.decode(byteArrayOf(), 147))))
                    .append(colorText(StringDecoder.decode(byteArrayOf(), 244), Color.parseColor(StringDecoder.decode(byteArrayOf(), 119))))
                    .append(TextDecoder.decode(byteArrayOf(), 116))
                    .append(colorText(TextDecoder.decode(byteArrayOf(), 187), Color.parseColor(TextDecoder.decode(byteArrayOf(), 209))))
                    .append(colorText("${getStorageUsage()}", Color.parseColor(TextDecoder.decode(byteArrayOf(), 137))))
            }
        }
        // Replaces any summary text that `bindData` set earlier.
        binding.summaryText.text = summaryText
    }

}
