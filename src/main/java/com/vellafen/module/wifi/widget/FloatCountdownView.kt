/*
 * Shows a minutes-and-seconds countdown in red that ticks once a second, then falls back to a
 * default text in white when time runs out. A caller passes the remaining milliseconds to
 * startCountdown, which either shows the default text at once or shows the first value and starts
 * an RxJava interval. Each tick on the main thread recomputes the remaining seconds and hands them
 * to setCountdownText. That method disposes the shared countdownDisposable and restores the
 * default text once the value reaches zero.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.vellafen.module.wifi.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.codec.base64.oooo00
import oo0o00O0.oO0oOOoO.oooOOo0

class FloatCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 默认显示文字
    private var defaultText = oooo00.oooo00(byteArrayOf(), 127)

    // 倒计时的Disposable
    var countdownDisposable: Disposable? = null

    // 初始化时，读取自定义属性
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FloatCountdownView)
        // The XML attribute replaces the built-in default only when it is set; setDefaultText can
        // still change it later.
        defaultText =
            a.getString(R.styleable.FloatCountdownView_floatDefaultText) ?: defaultText
        a.recycle()
    }

    // 更新倒计时文本
    private fun setCountdownText(remainingTimeInSeconds: Long) {
        if (remainingTimeInSeconds <= 0) {
            // 当倒计时结束，恢复默认文本
            countdownDisposable?.dispose()
            // Cleared so a later startCountdown or a detaching parent sees no running timer.
            countdownDisposable = null
            text = defaultText
            setTextColor(context.getColor(R.color.white) )
            return
        }

        // The whole minutes and the leftover seconds are passed separately, for example 125
        // seconds gives 2 and 5.
        val formattedText = String.format(
            Locale.getDefault(),
            oooOOo0.oo0ooO0(byteArrayOf(), 247),
            remainingTimeInSeconds / 60,
            remainingTimeInSeconds % 60
        )
        text = formattedText
    }

    /**
     * Values of ten minutes or more, and values of zero or less, show the default text and start
     * no timer.
     */
    fun startCountdown(remainingTimeInMillis: Long) {
        // 超出范围时，直接显示默认文本
        if (remainingTimeInMillis >= TimeUnit.MINUTES.toMillis(10)) {
            setCountdownText(0)
            return
        }
        // 当剩余时间小于或等于0时，直接显示默认文本
        if (remainingTimeInMillis <= 0) {
            setCountdownText(remainingTimeInMillis)
            return
        }

        // 设置初始剩余时间
        setCountdownText(remainingTimeInMillis / 1000)
        setTextColor(context.getColor(R.color.red) )
        // 每秒更新一次
        countdownDisposable?.dispose()
        // Tick n sets remainingTimeInMillis / 1000 - n, so 125000 ms counts 125, 125, 124 and
        // reaches 0 at tick 125, which ends the timer. Any earlier timer is disposed first so two
        // never write to the text.
        countdownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                // 更新剩余时间
                setCountdownText(remainingTimeInMillis / 1000 - seconds)
            }
    }

    fun setDefaultText(text: String) {
        this.defaultText = text
    }
}
