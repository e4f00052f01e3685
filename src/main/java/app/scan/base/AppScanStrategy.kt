package app.scan.base

import app.media.model.Category
import io.reactivex.rxjava3.functions.Consumer

/**
 * App组扫描策略基类
 */
abstract class AppScanStrategy {
    /**
     * 扫描App数据
     * @param onItemFound 每找到一个App项时的回调
     * @return 是否成功
     */
    abstract fun scan(onItemFound: Consumer<Category>): Boolean
    
    /**
     * 清理App数据
     * @param category 要清理的App组分类
     * @return 是否清理成功
     */
    abstract fun clean(category: Category): Boolean
}
