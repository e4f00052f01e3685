/*
 * Shows items one at a time in a ViewFlipper, animating between them. Construction reads the
 * MarqueeViewStyle attributes into the public fields. obtainTextView then reuses the flipper's
 * next child, or builds a TextView styled from those fields, fills in the item's text and tags the
 * view with the current index. getPosition reads that tag back from the displayed child, and item
 * clicks pass it to onItemClickListener.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.ui.marquee.HotspotController

/**
 * 循环滚动显示文本的控件
 */
class MarqueeView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    internal var running = false
    /**
     * Stamped as the tag of each view returned by obtainTextView, which reads it but never changes
     * it.
     */
    internal var index = 0
    var onItemClickListener: OnItemClickListener? = null
    var interval = 3000
    var animDuration = 1000
    var textSize = 14
    var textColor = Color.BLACK
    var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    var inAnim = R.anim.libcommon_anim_bottom_in
    var outAnim = R.anim.libcommon_anim_top_out
    var messages: MutableList<T> = ArrayList()
    var hasAnimDuration = false
    var singleLine = false
    var typeface: Typeface? = null
    var direction = Direction.BOTTOM_TO_TOP

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, 0, 0)
        interval = array.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval)
        // Records whether the attribute was set explicitly, since getInteger alone cannot tell a
        // given value from the default.
        hasAnimDuration = array.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration)
        animDuration = array.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration)
        singleLine = array.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false)
        if (array.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension gives pixels; dividing by density turns, for example, 42px at density
            // 3.0 into 14, which setTextSize(float) later treats as sp.
            textSize = array.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize.toFloat()).toInt()
            //px 换算为 dp
            textSize = (textSize / this.context.resources.displayMetrics.density).toInt()
        }
        textColor = array.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor)
        val fontRes = array.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0)
        if (fontRes != 0) {
            typeface = ResourcesCompat.getFont(context, fontRes)
        }
        // 0, 1 and 2 select left, centered and right; any other value keeps the default from the
        // field declaration.
        when (array.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            0 -> gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            1 -> gravity = Gravity.CENTER
            2 -> gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
        // An unknown direction value is stored but leaves the animation pair at its bottom-to-top
        // default.
        if (array.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            direction = array.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction)
            when (direction) {
                Direction.BOTTOM_TO_TOP -> {
                    inAnim = R.anim.libcommon_anim_bottom_in
                    outAnim = R.anim.libcommon_anim_top_out
                }
                Direction.TOP_TO_BOTTOM -> {
                    inAnim = R.anim.libcommon_anim_top_in
                    outAnim = R.anim.libcommon_anim_bottom_out
                }
                Direction.RIGHT_TO_LEFT -> {
                    inAnim = R.anim.libcommon_anim_right_in
                    outAnim = R.anim.libcommon_anim_left_out
                }
                Direction.LEFT_TO_RIGHT -> {
                    inAnim = R.anim.libcommon_anim_left_in
                    outAnim = R.anim.libcommon_anim_right_out
                }
            }
        } else {
            inAnim = R.anim.libcommon_anim_bottom_in
            outAnim = R.anim.libcommon_anim_top_out
        }
        array.recycle()
        // Applies interval, in milliseconds, as the ViewFlipper's delay between flips.
        setFlipInterval(interval)
    }

    /**
     * Receives the position read by getPosition and the TextView that was clicked.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, message: TextView?)
    }

    interface Direction {
        companion object {
            const val BOTTOM_TO_TOP = 0
            const val TOP_TO_BOTTOM = 1
            const val RIGHT_TO_LEFT = 2
            const val LEFT_TO_RIGHT = 3
        }
    }

    /**
     * 获取TextView，取名为获取是因为里面用了缓存
     */
    fun obtainTextView(o: T): TextView {
        // Targets the child after the displayed one, modulo 3: with child 2 showing, child 0 is
        // reused. When that slot is empty, getChildAt returns null and a new TextView is built,
        // which is returned without being added to the flipper. Every child is assumed to be a
        // TextView.
        val currentTextView = getChildAt((displayedChild + 1) % 3) as TextView?
        //取下一个要展示的View，没有则新建
        val child: TextView = if (currentTextView != null) {
            currentTextView
        } else {
            TextView(context).run {
                // Styling happens only on creation; a reused view keeps its first styling and only
                // its text and tag change.
                setGravity(this@MarqueeView.gravity or Gravity.CENTER_VERTICAL)
                setTextColor(textColor)
                setTextSize(this@MarqueeView.textSize.toFloat())
                includeFontPadding = true
                isSingleLine = singleLine
                if (singleLine) {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }
                val typeface = this@MarqueeView.typeface
                if (typeface != null) setTypeface(typeface)
                // Reports the flipper's displayed position via getPosition, not this view's own
                // tag.
                setOnClickListener {
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(getPosition(), it as TextView)
                    }
                }
                this
            }
        }
        // CharSequence items are shown as they are, HotspotController items through
        // marqueeMessage(), and any other type as empty text.
        child.text = if (o is CharSequence){ o as CharSequence }
                else { if (o is HotspotController){ o.marqueeMessage() }  else ""}
        child.tag = index //设置位置
        return child
    }

    fun getPosition(): Int {
        val currentView: View = currentView
        // Needs a displayed child whose tag was set by obtainTextView; otherwise the cast fails.
        return currentView.tag as Int
    }

    companion object {
        private const val placeholder = 0
    }
}
