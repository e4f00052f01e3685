/*
 * A ConstraintLayout showing a title and a gold amount, both tinted with the tv_color attribute.
 * setGoldNum finds the nearest LifecycleOwner registered on this view or an ancestor. It animates
 * the gold label over one second from the current AwardController value to that value plus the
 * added gold, then adds the gold to the controller. If no owner is found, the amount is still
 * added without animating.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import app.animation.lifecycle.LifecycleAnimator
import app.animation.lifecycle.ValueAnimatorDriver
import app.award.player.AwardController
import app.ui.goldcountdown.GoldObserveLambda

import com.wcpandroidvce.pkctsapple.R.layout as Layouts
import com.wcpandroidvce.pkctsapple.R.styleable as Styleables
import com.wcpandroidvce.pkctsapple.R.id as ViewIds

import app.base.log.ErrorLogger

/**
 * 我的金币view
 */
class MySelfGoldView : ConstraintLayout {
    private val log: ErrorLogger.ScopedLog
        get() = ErrorLogger.forTag(MySelfGoldView::class.java.simpleName)

    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView

    var color = 0

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val rootView = View.inflate(context, Layouts.libcommon_view_myself_gold, this)

        myselfTitle = rootView.findViewById(ViewIds.myself_tv)
        myselfGold = rootView.findViewById(ViewIds.myself_gold_tv)

        val typedArray = context.obtainStyledAttributes(attrs, Styleables.MySelfGoldView)
        // Defaults to 0, which is fully transparent ARGB, when the attribute is absent.
        color = typedArray.getColor(Styleables.MySelfGoldView_tv_color, 0)
        typedArray.recycle()

        myselfTitle.setTextColor(color)
        myselfGold.setTextColor(color)

    }

    fun setGoldNum(gold: Float) {
        // Reads the lifecycle owner stored under the view-tree tag, first on this view and then on
        // its ancestors.
        val lifecycleOwner = this.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as LifecycleOwner? ?: run {
            var parent = this.parent
            var lifecycleOwner: LifecycleOwner? = null
            // The walk stops at the first owner found or when the parent is no longer a View, such
            // as at the root.
            while (lifecycleOwner == null && parent is View) {
                lifecycleOwner = parent.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                parent = parent.parent
            }
            lifecycleOwner
        }
        lifecycleOwner?.let { owner ->
            val animator: LifecycleAnimator = ValueAnimatorDriver(
                owner,
                GoldObserveLambda(owner, this, gold)
            )
            // The current value is read before addValue below, so for a current value of 500 and
            // gold of 20 the label animates from 500 to 520.
            val current = AwardController.ensureInitialized().getCurrentValue()
            animator.startAnimation(myselfGold, 1000, current, current + gold)
        }
        // Runs whether or not an owner was found, so the value is added even when no animation
        // plays.
        AwardController.ensureInitialized().addValue(gold)
    }
}
