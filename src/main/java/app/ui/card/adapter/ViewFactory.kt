/*
 * Contract for building an ad view from AdItemInfo inside a given parent.
 */
package app.ui.card.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.model.AdItemInfo

/**
 * 创建广告视图的接口
 */
interface ViewFactory {
    fun createView(ctx: Context, parent: ViewGroup, data: AdItemInfo): View
}
