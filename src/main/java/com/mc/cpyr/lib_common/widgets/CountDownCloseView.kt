/*
 * A ConstraintLayout holding a countdown label and a close icon, which starts disabled and
 * launches a timer as soon as it is constructed. The countdown length in seconds comes from the
 * count_down_time attribute, defaulting to 3. It is handed to CloseCountdownTimer together with
 * this view.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.goldcountdown.CloseCountdownTimer

import com.wcpandroidvce.pkctsapple.R.layout as Layouts
import com.wcpandroidvce.pkctsapple.R.styleable as Styleables
import com.wcpandroidvce.pkctsapple.R.id as ViewIds

import app.base.log.ErrorLogger

import StringDecryptor.StringDecryptor.StringDecoder

class CountDownCloseView : ConstraintLayout {
    /**
     * A new scoped log is built on every access.
     */
    val log: ErrorLogger.ScopedLog
        get() = ErrorLogger.forTag(StringDecoder.decode(byteArrayOf(), 157))

    var timeText: AppCompatTextView
    var closeIcon: AppCompatImageView

    var countDownTime = 3
    var timer: CountDownTimer?

    constructor(context: Context) : this(context, null)

    /**
     * Generates Java overloads in which defStyleAttr defaults to 0.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val rootView = View.inflate(context, Layouts.libcommmon_view_count_down_close, this)
        timeText = rootView.findViewById(ViewIds.withdrawViewCloseTimeTv)
        closeIcon = rootView.findViewById(ViewIds.withdrawViewCloseIv)

        val typedArray = context.obtainStyledAttributes(attrs, Styleables.CountDownCloseView)
        countDownTime = typedArray.getInteger(Styleables.CountDownCloseView_count_down_time, 3)
        typedArray.recycle()

        isEnabled = false

        // Seconds become milliseconds with one-second ticks, so the default 3 gives 3000 ms and
        // 1000 ms intervals.
        timer = CloseCountdownTimer(this, countDownTime * 1000L, 1000)
        timer?.start()
    }
}
