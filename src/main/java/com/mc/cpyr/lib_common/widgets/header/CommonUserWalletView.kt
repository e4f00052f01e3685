/*
 * Shows an animated gold balance inside a rounded, colored container. Init inflates the layout,
 * sets visibility from whether the app is in the foreground, and builds the background from a
 * color attribute. Each call to setUserGold then animates the displayed number to the new value.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.cache.AppProxy
import app.graphics.drawable.dsl.DrawableBuilder
import app.lib.base.common.R
import app.lib.base.common.databinding.ReportBinding
import com.github.forjrking.drawable.Shape
import androidx.databinding.DataBindingUtil
import StringDecryptor.StringDecryptor.StringDecoder

class CommonUserWalletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, def: Int = 0) :
    ConstraintLayout(context, attrs, def) {
    private val binding: ReportBinding
    private var walletColor: String
    fun setUserGold(userGold: Float) {
        // The start value is parsed back from the shown text, so text that is not a number starts
        // the count at 0. For example, shown text 12.0 and balance 20 counts from 12 up to 20.
        val animator = ValueAnimator.ofFloat(binding.goldText.text.toString().toFloatOrNull() ?: 0f, userGold)
        animator.apply {
            duration = 1000
            addUpdateListener { valueAnimator: ValueAnimator ->
                val value = valueAnimator.animatedValue as Float
                binding.goldText.text = value.toString()
            }
            start()
        }
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.libcommon_view_user_wallet, this, true)
        // The view is hidden while the app is in the foreground and shown otherwise. This is
        // checked only once, at construction.
        visibility = if (AppProxy.isAppForeground())  View.GONE else View.VISIBLE
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView)
        // A decoded fallback color string is used when the attribute is absent.
        walletColor = a.getString(R.styleable.CommonUserWalletView_common_wallet_color)
            ?: StringDecoder.decode(byteArrayOf(), 196)

        // corner radius is given in dp
        val bg = DrawableBuilder()
            .setShape(Shape.RECTANGLE)
            .setSolidColor(walletColor)
            .setCornerRadius(16f)
            .build()
        binding.container.background = bg
        a.recycle()

    }
}
