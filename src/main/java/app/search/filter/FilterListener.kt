/*
 * Observes the filter string and passes a subset of owner.keywordsHolder.tabs to owner.updateList,
 * collected in sets so equal titles collapse. A null or empty tab list gives an empty set; an
 * empty filter passes every tab and also updates the summary; otherwise only tabs whose binary
 * contains the filter are kept.
 */
package app.search.filter

import app.search.model.CacheTitle
import support.lifecycle.Observer
import app.codec.bytes.string.decode.ByteStringDecoder
import java.util.Locale

/**
 * description: 按输入的关键字过滤列表
 */
class FilterListener<T>(val owner: SearchController) :
    Observer<String> {
    override fun onChanged(filterString: String?) {

        val tabs = owner.keywordsHolder.tabs.value
        val titles = mutableSetOf<CacheTitle>()
        val filterTitles = mutableSetOf<CacheTitle>()
        tabs?.apply { titles.addAll(this) }
        // The empty-filter branch picks the summary text by whether sheetState entry 5 is true; a
        // null state gets the second text.
        if (tabs.isNullOrEmpty()) {
            //tab 为empty，不应该呈现几条数据了
            owner.updateList(filterTitles)
        } else if (filterString.isNullOrEmpty()) {
            //按第 5 项的选中状态选择标题
            if (owner.keywordsHolder.sheetState.value?.get(5) == true) {
                owner.updateSummary(titles, ByteStringDecoder.decode(byteArrayOf(), 202))
            } else {
                owner.updateSummary(titles, ByteStringDecoder.decode(byteArrayOf(), 110))
            }
            owner.updateList(titles)
        } else {

            for (tab in tabs) {
                // Case-insensitive substring match: filter "ab" keeps binary "xABy".
                val binary = tab.binary.toLowerCase(Locale.CHINA)
                val filterLower = filterString.toLowerCase(Locale.CHINA)
                if (binary.contains(filterLower)) {
                    filterTitles.add(tab)
                }
            }
            //只更新呈现的list
            owner.updateList(filterTitles)
        }
    }

}
