/*
 * Completes AbstractCpuFeed by handing category listing to a ChannelProvider: articles come from
 * the CPU loader, while pages come from the fixed channel list.
 */
package app.ad.cpu.impl

import android.content.Context

import app.cache.pages.ApiResult
import app.cache.pages.PageRepository

import Ooooo.oooo00.oooo00.oO0oOoOo.o00OoO0_2

/**
 * 默认 CPU 信息流实现，使用固定频道列表提供页面分类。
 */
class DefaultCpuFeed(
    channelId: String,
    context: Context,
    placementId: String
) : AbstractCpuFeed(channelId, context, placementId) {
     val categoryProvider: PageRepository.PageDataSource = ChannelProvider()
    override fun fetchPages(): o00OoO0_2<List<ApiResult>> {
        return categoryProvider.fetchPages()
    }
}
