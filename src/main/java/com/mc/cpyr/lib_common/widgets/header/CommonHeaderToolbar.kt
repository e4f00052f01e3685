/*
 * Builds a header bar by inflating a toolbar layout into itself and reading its styled attributes
 * once in init, which choose a container background and a theme number that decides which child
 * views are shown. Init also attaches click listeners to the action and wallet views. Callers
 * reach the wallet child through a getter, or pass a balance that is forwarded to it.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.lib.base.common.R
import app.lib.base.common.databinding.ToolbarBinding
import app.ui.header.ToolbarActionClick
import app.ui.header.ToolbarBackClick
import androidx.databinding.DataBindingUtil

class CommonHeaderToolbar @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, def: Int = 0) :
    ConstraintLayout(context, attrs, def) {
    private lateinit var binding: ToolbarBinding

    private var theme: Int
    private var background: Drawable

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.libcommon_view_toolbar, this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderToolbar)
        // When the layout gives no background drawable, a plain white one is used.
        background = a.getDrawable(R.styleable.CommonHeaderToolbar_common_toolbar_bg)
            ?: ColorDrawable(Color.WHITE)
        // A missing theme attribute defaults to 0, so the wallet is hidden unless a theme is set.
        // Any value other than 0 or 2 shows both views.
        theme = a.getInt(R.styleable.CommonHeaderToolbar_common_toolbar_theme, 0)
        // theme 0 hides the wallet, theme 2 hides the action view
        binding.userWalletView.visibility = if (theme == 0) GONE else VISIBLE
        binding.actionView.visibility = if (theme == 2) GONE else VISIBLE
        binding.container.background = background
        // The array is recycled only after both attributes are read, because values must not be
        // read from it after this call.
        a.recycle()
        binding.actionView.setOnClickListener(ToolbarActionClick(this))
        binding.userWalletView.setOnClickListener(ToolbarBackClick(this))
    }

    fun getUserWalletView(): CommonUserWalletView {
        return binding.userWalletView
    }

    // Forwards to the wallet view, which animates from its currently shown number to this balance.
    fun setWalletBalance(balance: Float) {
        binding.userWalletView.setUserGold(balance)
    }

    interface ToolbarListener {
        fun onBackClick()
        fun onWalletClick()
    }

    lateinit var toolbarListener: ToolbarListener

}
