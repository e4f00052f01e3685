/*
 * Performs the same installed-app scan and clean as the other AppScanStrategy scanners, and also
 * logs the filtered package count and the item count. Instead of parseItems, it fetches items by
 * querying the repository's normalizer directly. getInstalledAppPkg yields the user package names,
 * scan searches lazyDatabase with them and passes the result to normalizeList. It then groups the
 * items and hands them to a DocumentScanner chosen by Android version. clean deletes a category's
 * child paths.
 */
package app.media.apkscan

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import app.storage2.FileUtils
import app.junk.scan2.PackageGrouper
import app.scan.base.AppScanStrategy
import app.media.model.Category
import app.storage.documents.AppSizeLoader
import app.storage.documents.DocumentScanner
import app.storage.documents.DocumentTreeScanner
import app.storage.repository.ItemRepository
import app.di.AppComponentHolder
import app.util.cipher.StringCipher
import StringDecryptor.StringDecryptor.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

/**
 * 日志记录应用扫描器（继承AppScanStrategy）
 */
class LoggingAppScanner() : AppScanStrategy() {
    
    /**
     * Assigned only after the repository returns items; until then, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scanner: DocumentScanner
    
    /**
     * 获取手机上已安装（不包括系统APP）APP的包名
     */
    private fun getInstalledAppPkg(): List<String> {
        // 获取已安装的应用信息列表
        val filteredList = ArrayList<PackageInfo>()

        val context = AppComponentHolder.baseAppComponent.context
        val packageManager = context.packageManager
        // 获取已安装的包列表
        val installed = packageManager.getInstalledPackages(0)

        // 过滤掉系统应用和本应用
        for (packageInfo in installed) {
            if (packageInfo == null) continue
            val applicationInfo = packageInfo.applicationInfo ?: continue

            // Keeps only packages that are not this app and do not have FLAG_SYSTEM set.
            if (packageInfo.packageName != context.packageName && 
                (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                filteredList.add(packageInfo)
            }
        }


        // The logged count is taken after filtering, so system apps and this app are not included.
        Log.i(StringDecoder.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 241) + filteredList.size)
        return filteredList.map { it.packageName }
    }
    
    override fun scan(onItemFound: Consumer<Category>): Boolean {
        val pkgs: List<String> = getInstalledAppPkg()

        // 直接通过数据源查询并更新包名对应的条目
        val repository = ItemRepository.instance()
        val dataSource = repository.normalizer
        // normalizeList runs before the null and empty check, so it receives the search result as
        // it is, even when that result is null or empty.
        val items = dataSource.lazyDatabase.search(pkgs)
        dataSource.normalizeList(items)
        // items?.size logs null when the search returned null.
        Log.i(StringDecoder.decode(byteArrayOf(), 51), StringCipher.decode(byteArrayOf(), 5) + items?.size)

        // When there are no items, false is returned and the callback is never invoked.
        if( items == null || items.isEmpty()){
            Log.e(StringCipher.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 226))
            return false
        }
        val limitedGroup = items.let { PackageGrouper.groupByPackage(pkgs, it) }

        // 根据Android版本选择不同的扫描器
        scanner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DocumentTreeScanner()
        } else {
            AppSizeLoader()
        }
        
        scanner.scanFolders(limitedGroup, callback = onItemFound)
        
        return true
    }
    
    override fun clean(category: Category): Boolean {
        // 清理应用文件或目录
        return try {
            // Stops at the first exception and returns false, leaving later children undeleted;
            // null children returns true.
            category.children?.forEach { child ->
                    // 使用FileUtils清理数据
                FileUtils.delete(child.path)
            }
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }
    
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 171)
        }
    }
}
