/*
 * A RelativeLayout that inflates a data-bound cash progress layout and exposes observable fields
 * for that layout to read. Setting mMoney stores the amount, publishes its integer part as
 * progress and restarts a one-second decelerating animation from 0 to that value. Setting mMax
 * builds a text label from the formatted remaining amount and publishes an adjusted maximum. The
 * mode comes from the view's XML attribute at construction.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.wcpandroidvce.pkctsapple.R.layout as Layouts
import com.wcpandroidvce.pkctsapple.R.styleable as Styleables
import app.award.player.AwardController
import app.common.library.core.databinding.CashProgressBinding
import app.ui.goldcountdown.ProgressAnimatorListener
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

import app.core.common.text.codec.ByteArrayDecoder

/**
 * 提现进度动图条
 */
class CashProgressLayout : RelativeLayout {
    var mMoney = 0f
        set(value) {
            field = value
            // The float is truncated, so 12.7 becomes progress 12.
            mProgress.set((field).toInt())
            val oldPro = field.toInt()
            // Ends any running animation before a new one replaces it, so only one animator drives
            // progress at a time.
            animator?.end()
            // Zero or negative amounts are not animated; progress keeps the value set above.
            if (oldPro > 0) {
                animator = ValueAnimator.ofInt(0, oldPro)
                animator?.apply {
                    duration = 1_000
                    interpolator = DecelerateInterpolator()
                    repeatCount = 0
                    // The listener receives this view so each animated value can reach it.
                    addUpdateListener(ProgressAnimatorListener(this@CashProgressLayout))
                    start()
                }
            }
        }
    var mProgress = ObservableField(0)

    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField(0)

    var mMax = 100
        set(value) {
            // The remaining amount is the new maximum minus the current mMoney, for example 100 -
            // 12.5 = 87.5, formatted by AwardController.
            val leftString = AwardController.ensureInitialized().formatAmount(value - mMoney)
            val builder = StringBuilder()
            SpanHelper.appendDecoded(byteArrayOf(), 78, builder, leftString)
            sMAX.set(builder.append(ByteArrayDecoder.decode(byteArrayOf(), 165)).toString())
            // The published maximum is offset by 30, so a value of 100 publishes 70.
            mMaxProgress.set(value - 30)
        }
    var mMode = ObservableField<Int>(0)

    var animator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            Layouts.libcommon_layout_cash_progress,
            this,
            true
        )
        // Hands this view to the binding so the layout's expressions can read mProgress, sMAX,
        // mMaxProgress and mMode.
        binding.setProgressLayout(this)
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(
                attrs,
                Styleables.CashProgressLayout
            )
            // Mode defaults to 0 when the attribute is absent.
            mMode.set(typedArray.getInt(Styleables.CashProgressLayout_mode, 0))
        } catch (e: Exception) {
            // A failed attribute read is printed and leaves mMode at 0.
            e.printStackTrace()
        } finally {
            // Recycled in finally even after a failure; the null check covers the case where
            // obtaining the array itself threw.
            typedArray?.recycle()
        }

    }

    /**
     * binding布局
     */
    lateinit var binding: CashProgressBinding

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    companion object {
        init {
            // Runs once when the class is initialized; the decoded result is discarded.
            StringDecoder.decode(byteArrayOf(), 174)
        }
    }
}
