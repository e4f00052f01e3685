/*
 * A vertical NestedScrollView that treats the measured height of its first grandchild as a top
 * content region and routes touches and nested scrolls based on that height, the last scroll
 * offset and scrollMode. onMeasure sets contentHeight, and onScrollChanged records lastScrollY.
 * updateScrollMode compares these two values on every touch or nested-scroll decision. In DEFAULT
 * mode, scrolling that a nested child leaves unused moves this view instead.
 */
package com.vellafen.peldenia.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.permission.dialog.SizeChangeListener
import StringDecryptor.StringDecryptor.StringDecoder

class CoverScrollView(context: Context) : NestedScrollView(context, null, 0) {

    companion object {
        @JvmField
        var TAG: String = javaClass.name
    }

    var scrollListener: SizeChangeListener? = null
    /**
     * Set in onMeasure, so it reads 0 until the first measure pass.
     */
    private var contentHeight = 0
    private var lastScrollY = 0
    /**
     * Margin above the content bottom. With contentHeight 1000, a lastScrollY of 799 counts as
     * above it, while 800 does not.
     */
    private val threshold = 200f

    /**
     * This class only ever resets the mode to DEFAULT; any other value must be assigned from
     * outside.
     */
    var scrollMode: ScrollMode = ScrollMode.DEFAULT

    /**
     * 根据内容高度和滚动偏移量，判断该事件是否要消费
     * 当触摸到的view坐标在内容范围外时，拦截事件，去下面滚动内容。
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Log.d(
            TAG,
            StringDecoder.decode(byteArrayOf(), 245) + ev?.y +
                    Base64Decoder.decode(byteArrayOf(), 162) + contentHeight +
                    Base64Decoder.decode(byteArrayOf(), 125) + scrollY
        )
        // Visible remainder of the content region. For example, contentHeight 1000 and scrollY 300
        // give 700, so a touch at y 500 falls inside it.
        val contentArea = contentHeight - scrollY
        val touchY = ev!!.y
        val intercept = if (contentArea > 0 && touchY < contentArea) {
            // 在范围内。。。
            if (updateScrollMode()) {
                // 事件交给子view消费
                return super.onInterceptTouchEvent(ev)
            }
            true
        } else {
            // 已经滚动到底部了,在下面区域滚动
            scrollMode != ScrollMode.DEFAULT
        }
        return intercept
    }

    /**
     * When updateScrollMode is false, returning false leaves the event unconsumed.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (updateScrollMode()) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Below the threshold, it forces DEFAULT and returns true. Past it, it returns true only if
     * the mode is already DEFAULT.
     */
    private fun updateScrollMode(): Boolean {
        // 谁拦截，处理嵌套逻辑。
        return if (lastScrollY < contentHeight - threshold) {
            // 请求都交给自己处理
            scrollMode = ScrollMode.DEFAULT
            true
        } else {
            // 到底部了
            scrollMode == ScrollMode.DEFAULT
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 11, builder, l)
        Log.d(TAG, builder.append(StringDecoder.decode(byteArrayOf(), 140)).append(t).toString())
        scrollListener?.onSizeChanged(l, t)
        // Stored after notifying the listener, so the next updateScrollMode sees this offset.
        lastScrollY = t
        val mode = ScrollMode.DEFAULT
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Requires child 0 to be a ViewGroup with at least one child; otherwise the cast or lookup
        // fails.
        val contentParent: ViewGroup = getChildAt(0) as ViewGroup
        contentHeight = contentParent.getChildAt(0).measuredHeight
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Refuses nested scrolls that are horizontal only.
        if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_HORIZONTAL) return false
        if (!updateScrollMode()) return false
        Log.d(
            TAG,
            Base64Decoder.decode(byteArrayOf(), 106) + super.onStartNestedScroll(child, target, nestedScrollAxes)
        )
        // Accepts the nested scroll whatever super's answer is.
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        val builder = StringBuilder()
        builder.append(Base64Decoder.decode(byteArrayOf(), 197))
        builder.append(scrollMode)
        builder.append(Base64Decoder.decode(byteArrayOf(), 12))
        builder.append(target)
        SpanHelper.appendDecoded(byteArrayOf(), 118, builder, dyConsumed)
        SpanHelper.appendDecoded(byteArrayOf(), 195, builder, dyUnconsumed)
        Log.d(TAG, builder.append(StringDecoder.decode(byteArrayOf(), 222)).append(type).toString())
        // Claims all leftover vertical distance and scrolls by it. In other modes, the leftover is
        // neither scrolled here nor marked consumed.
        if (scrollMode == ScrollMode.DEFAULT) {
            consumed[1] = dyUnconsumed
            scrollBy(dxUnconsumed, dyUnconsumed)
        }
    }


    fun setOnScrollEventListener(listener: SizeChangeListener) {
        scrollListener = listener
    }
}
