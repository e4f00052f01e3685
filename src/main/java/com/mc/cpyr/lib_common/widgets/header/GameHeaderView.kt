/*
 * Inflates the header layout into this ConstraintLayout through data binding, then exposes setters
 * that each push a text, image, background, color or click listener onto a view held by that
 * binding. The binding is assigned in init, so every setter can be called right after
 * construction.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.SelectionDialogFragment.AppStartup

class GameHeaderView(context: Context) : ConstraintLayout(context, null, 0) {
    private lateinit var binding: AppStartup
    init {
        // attachToRoot is true, so the layout's views become children of this view and the binding
        // keeps references to them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.libcommon_fragment_header, this, true)
    }

    fun getView(): ViewGroup {
        return this
    }

    fun setMoney(txt: String) {
        binding.money.text = txt
    }

    fun setWithdrawClickListener(listener: View.OnClickListener?) {
        binding.go2Withdraw.setOnClickListener(listener)
    }

    fun setIcon(icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setGo2CornucopiaText(txt: String) {
        binding.go2Cornucopia.text = txt
    }

    fun setGo2CornucopiaBackground(drawable: Int) {
        binding.go2Cornucopia.setBackgroundResource(drawable)
    }

    fun setGo2CornucopiaClickListener(listener: View.OnClickListener?) {
        binding.go2Cornucopia.setOnClickListener(listener)
    }
    fun setImageBackground(drawable: Int) {
        binding.bg.setBackgroundResource(drawable)
    }
    /**
     * Takes a color resource id and resolves it through the view's resources, unlike setTxColor,
     * which takes an already resolved color value.
     */
    fun setImageBackgroundColor(color: Int) {
        binding.bg.setBackgroundColor(this.binding.bg.context.resources.getColor( color ))

    }
    /**
     * Applies one color to the name, money and title1 texts together.
     */
    fun setTxColor(colorIt:Int){
        binding.name.setTextColor(colorIt)
        binding.money.setTextColor(colorIt)
        binding.title1.setTextColor(colorIt)
    }
}
