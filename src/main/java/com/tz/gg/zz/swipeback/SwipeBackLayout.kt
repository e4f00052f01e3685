package com.tz.gg.zz.swipeback

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A frame whose content follows a rightward drag; let go past (1 - sensitivity) of its width, it tells its listeners
 * the page was swiped back.
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onSwipeBack()
    }

    private val listeners = ArrayList<Listener>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var sensitivity = 0.5f
    private var gestureEnabled = true
    private var downX = 0f
    private var downY = 0f

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun setSwipeSensitivity(value: Float) {
        sensitivity = value
    }

    fun setSwipeGestureEnable(enabled: Boolean) {
        gestureEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!gestureEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                return dx > touchSlop && dx > abs(ev.y - downY)
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!gestureEnabled) return super.onTouchEvent(ev)
        val dx = (ev.x - downX).coerceAtLeast(0f)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> getChildAt(0)?.translationX = dx
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                getChildAt(0)?.translationX = 0f
                if (ev.actionMasked == MotionEvent.ACTION_UP && dx > width * (1 - sensitivity)) {
                    listeners.forEach { it.onSwipeBack() }
                }
            }
        }
        return true
    }
}
