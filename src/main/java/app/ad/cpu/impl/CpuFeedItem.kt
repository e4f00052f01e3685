/*
 * Ties one item of Baidu CPU data to a news article.
 */
package app.ad.cpu.impl

import android.view.View

import app.cache.pages.NewsArticle

import com.baidu.mobads.sdk.api.IBasicCPUData

import io.reactivex.rxjava3.functions.Consumer

/**
 * CPU 信息流条目，关联百度 CPU 内容数据。
 */
class CpuFeedItem : NewsArticle() {
    /**
     * It is assigned when AbstractCpuFeed builds the item, and reading it before that throws.
     */
    lateinit var cpuData: IBasicCPUData
    /** CPU 内容点击跳转地址 */
    var clickUrl: String = ""
    /** 绑定视图时使用的回调 */
    var viewRef: Consumer<View>? = null

    companion object
}
