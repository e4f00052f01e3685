/*
 * Observes the entry list and keeps the host fragment in sync. It replaces allItems with the new
 * list and counts the selected entries that are still present and whose url equals the host title.
 * It then writes that count to the label, toggles the select-all checkbox and flag, and redraws
 * the adapter.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.cache.model.CacheEntry
import app.context.getResources2
import com.wcpandroidvce.pkctsapple.R.drawable as DrawableIds
import app.util.cipher.StringCipher
import app.text.SpanHelper

/**
 * LiveData 观察者
 *
 * 功能：监听列表变化，更新选中数量显示和"全选"复选框状态
 */
class SelectionObserver<T>(
    private val host: ImageSelectFragment
): Observer<Any> {

    override fun onChanged(value: Any) {
        // A value that is not a List throws ClassCastException here.
        val list = value as List<CacheEntry>
        host.allItems.clear()
        host.allItems.addAll(list)
        var selectNum = 0
        for (item in host.selectedItems) {if (list.contains(item) && item.url == host.title && item.url == host.title) selectNum++}
        val selectedCount = host.mBinding.selectedCount
        selectedCount.text = SpanHelper.newBuilder(
            byteArrayOf(), 0xF3, selectedCount
        ).append(StringCipher.decodeAndDecrypt(byteArrayOf(), 0x4F))
            .append(selectNum).append('\u5F20').toString()
        // For example, with 3 selected entries that all still match, the checkbox is checked and
        // selectedAll becomes true. If one is gone, selectNum is 2 and a set flag is cleared. An
        // empty selection never sets it.
        if (selectNum == host.selectedItems.size && !host.selectedAll && host.selectedItems.isNotEmpty()) {
            // 全部选中且尚未标记全选 → 勾选全选框
            val selectAllCheck = host.mBinding.selectAllCheck
            selectAllCheck.background = getResources2().getDrawable(
                DrawableIds.cleanupx_checkbox_selected, null
            )
            host.selectedAll = true
        } else if (selectNum != host.selectedItems.size) {
            // 未全部选中且仍标记全选 → 取消全选框
            if (host.selectedAll) {
                val selectAllCheck = host.mBinding.selectAllCheck
                selectAllCheck.background = getResources2().getDrawable(
                    DrawableIds.cleanupx_checkbox_white_unselectd , null
                )
                host.selectedAll = false
            }
        }
        host.adapter.notifyDataSetChanged()
    }
}
