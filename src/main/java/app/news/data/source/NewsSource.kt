package app.news.data.source

import app.media.model.Result2
import app.pages.model.NamePair
import app.pages.model.PageRecord

/**
 * 资讯数据源接口。
 *
 * 抽象资讯相关的数据访问边界，包括：
 * - 申请热点资讯数据（loadHotNews）
 * - 资讯页分页加载（loadNewsPage）
 * - 关键词搜索（searchNews）
 * - 历史记录读写（writeHistory / loadHistory）
 */
interface NewsSource {

    /**
     * 申请热点资讯数据。
     *
     * @return [Result2] 包裹资讯条目列表，或失败描述
     */
    suspend fun loadHotNews(count: Int): Result2<List<NamePair>>

    /**
     * 将指定资讯渠道的历史记录写入本地。
     *
     * @param key 资讯渠道标识
     * @param data 待写入的数据列表
     * @return 写入成功返回 true，失败返回 false
     */
    suspend fun writeHistory(key: String, data: List<PageRecord>?): Boolean

    /**
     * 加载指定资讯渠道的历史记录。
     *
     * @param key 资讯渠道标识
     * @return 当前渠道的历史记录列表
     */
    suspend fun loadHistory(key: String): List<PageRecord>?

    /**
     * 分页拉取资讯数据。
     *
     * @param page 页码
     * @return [Result2] 包裹页内资讯列表，或失败描述
     */
    suspend fun loadNewsPage(page: Int): Result2<List<PageRecord>>

    /**
     * 关键词搜索资讯数据。
     *
     * @param keyword 搜索关键词
     * @param page 页码
     * @return [Result2] 包裹搜索结果列表，或失败描述
     */
    suspend fun searchNews(keyword: String, page: Int): Result2<List<PageRecord>>
}
