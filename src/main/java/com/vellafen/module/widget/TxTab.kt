/*
 * A tab view that shows a title and arrow icon and owns a sort popup created once at construction.
 * setupWithTabLayout stores the tab info, shows its title and loads its items into the popup's
 * adapter; showPopup drops the popup below the tab and turns the arrow upward.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cleanup.R
import app.cleanup.model.Setting
import app.cleanup.popup.TabDismissListener
import app.di.AppComponentHolder

/**
 * 带排序弹窗的标签
 */
class TxTab(context: Context) : LinearLayout(context){

    /**
     * 箭头图标
     */
    var arrowIcon: ImageView? = null

    /**
     * 标题
     */
    private var nameView: TextView? = null

    /**
     * 筛选内容
     */
    var tabInfo: TabInfo? = null

    /**
     * 排序窗口
     */
    private var sortPopWindow: SortPopWindow? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.cleanup_tabs, this, true)
        nameView = findViewById(R.id.tab_name)
        arrowIcon = findViewById(R.id.expand_icon)

        sortPopWindow = SortPopWindow(context).apply {
            setOnDismissListener(TabDismissListener(this@TxTab))
        }
    }

    fun showPopup() {
        sortPopWindow?.let {
            // 18dp 偏移，按应用资源的屏幕密度换算
            val resources = AppComponentHolder.baseAppComponent.context().resources
            // The +0.5 rounds to the nearest pixel: at density 2.0, 2.0 × 18 + 0.5 = 36.5, which
            // truncates to 36 px.
            it.showAsDropDown(this, 0, (resources.displayMetrics.density * 18.0f + 0.5f).toInt())
        }

        arrowIcon?.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_white)
    }

    fun setupWithTabLayout(tabInfo: TabInfo?) {
        this.tabInfo = tabInfo
        this.nameView?.text = tabInfo?.title

        // With null info the title is cleared and the popup keeps its previous items.
        val items = this.tabInfo?.items ?: return
        sortPopWindow?.let {
            it.adapter.items = items
            // The whole list is replaced, so the entire adapter is refreshed.
            it.adapter.notifyDataSetChanged()
        }
    }

    data class TabInfo(val title: String, val items: List<Setting>)
}
