/*
 * Shows a floating money badge. The constructor inflates the layout into this view, starts an
 * endlessly repeating bounce on the whole view with a random start delay, and routes clicks to
 * SuspenseMoneyClick. Detaching from the window pauses that same animator and attaching resumes
 * it. setCountDownGroup rebuilds the countdown text with the number coloured, and DrawableProvider
 * exposes the background image's drawable.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.feature.core.common.R
import app.ui.suspense.SuspenseMoneyClick
import app.sync.overlay.TransitionHelper.DrawableProvider
import app.codec.text.TextDecoder
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

@SuppressLint("ViewConstructor")
class SuspenseMoneyView(context: Context) : ConstraintLayout(context, null, 0), DrawableProvider {

    val moneyBg: AppCompatImageView
    val countDownTv: AppCompatTextView

    var money: String = StringDecoder.decode(byteArrayOf(), 233)
    var positionTag: String = ""

    var translationYAnim: ObjectAnimator? = null

    init {
        val rootView = View.inflate(context, R.layout.libcommon_view_cornucopia_suspense_money, this)
        val viewMoneyTv = rootView.findViewById<AppCompatTextView>(R.id.viewMoneyTv)
        moneyBg = rootView.findViewById(R.id.viewMoneyBg)

        val viewMoneyCountDownGroup = rootView.findViewById<androidx.constraintlayout.widget.Group>(R.id.viewMoneyCountDownGroup)
        countDownTv = rootView.findViewById(R.id.viewMoneyCountDownTv)

        // With a non-null root, View.inflate attaches the layout and returns that root, so the
        // animation moves this whole view, not just the inflated children.
        val target = rootView

        // Keyframes -8, 8, -8 start and end on the same value, so RESTART loops with no jump, and
        // each 1500 ms cycle swings 16 units and back.
        translationYAnim = ObjectAnimator.ofFloat(target, TextDecoder.decode(byteArrayOf(), 89), -8F, 8F, -8F)
        translationYAnim?.duration = 1500
        translationYAnim?.repeatCount = ObjectAnimator.INFINITE
        translationYAnim?.repeatMode = ObjectAnimator.RESTART
        translationYAnim?.interpolator = AccelerateDecelerateInterpolator()
        // A random delay of 0 to 1000 ms inclusive keeps several of these views from bouncing in
        // step.
        translationYAnim?.startDelay = (0L..1000L).random()
        translationYAnim?.start()

        setOnClickListener(SuspenseMoneyClick(this))
    }

    /**
     * Read fresh on each access, so it returns whatever image moneyBg shows at that moment.
     */
    override val drawable: Drawable get() = moneyBg.drawable

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the animator paused on detach; resume has no effect on an animator that is not
        // paused.
        translationYAnim?.resume()
    }

    override fun onDetachedFromWindow() {
        translationYAnim?.pause()
        super.onDetachedFromWindow()
    }

    /**
     * Each call replaces the countdown text with a decoded prefix plus time, and colours the
     * digits of time.
     */
    fun setCountDownGroup(time:Int){
        val totalS = TextDecoder.decode(byteArrayOf(), 221) + time + ""
        val highlights = arrayOf(
            time.toString()
        )
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 97))
        val spannable = SpannableString(totalS)
        // A parsed colour of 0 (fully transparent) skips highlighting and leaves the text plain.
        if (color != 0) {
            // 依次给每个高亮片段首次出现的位置着色，找不到则停止
            for (highlight in highlights) {
                val index = totalS.indexOf(highlight)
                if (index < 0) {
                    break
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Example: time 12 gives the
                // highlight "12", coloured at its first index in the text, which is after the
                // prefix unless the prefix itself contains "12".
                SpanHelper.setColorSpan(color, spannable, index, highlight.length + index, 33)
            }
        }
        countDownTv.text = spannable
    }

    interface MoneyClickListener {
        fun onMoneyClick(view: View, text: String, positionTag: String, isLeftGet: Boolean)
    }

    var listener: MoneyClickListener? = null
}
