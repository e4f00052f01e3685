/*
 * Scans the storage data of one package, named at construction, and can delete a category's child
 * paths. scan wraps the name in a one-element list and looks it up through ItemRepository. If
 * nothing matches, it sends one blank Category to the callback and returns false. Otherwise it
 * groups the items with PackageGrouper and hands them to a DocumentScanner chosen by Android
 * version.
 */
package app.media.apkscan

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
import app.util.cipher.StringCipher
import StringDecryptor.StringDecryptor.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

/**
 * 单个App扫描器（继承AppScanStrategy）
 * 用于扫描指定包名的App
 */
class SinglePackageScanner(
    @JvmField var packageName: String,
    appName: String) : AppScanStrategy() {
    
    /**
     * Set only when the lookup finds items; reading it before a successful scan throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scanner: DocumentScanner
    
    override fun scan(onItemFound: Consumer<Category>): Boolean {
        // An empty name returns false without invoking the callback.
        if (packageName.isNullOrEmpty()) {
            return false
        }

        val pkgs: List<String> =  listOf(packageName)
        
        // Get the application info list limited to this package
        val items =  ItemRepository.instance().parseItems(pkgs)
        Log.i(StringCipher.decode(byteArrayOf(), 16) + packageName,
            StringDecoder.decode(byteArrayOf(), 105) + items?.size)

        if( items == null || items.isEmpty()){
            Log.e(StringCipher.decode(byteArrayOf(), 109) + packageName, StringCipher.decode(byteArrayOf(), 185))
            // On this failure path the callback still fires once, with a Category that has an
            // empty name and description, a zero timestamp, and null icon and info.
            onItemFound.accept(Category(name = "", description = "", icon = null, timestamp = 0L, info = null))
            return false
        }

        // 根据Android版本选择不同的扫描器
        scanner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DocumentTreeScanner()
        } else {
            AppSizeLoader()
        }
        val limitedGroup = items.let { PackageGrouper.groupByPackage(pkgs, it) }
        
        scanner.scanFolders(limitedGroup, callback = onItemFound)
        
        return true
    }
    
    override fun clean(category: Category): Boolean {
        // 清理APP文件或目录
        return try {
            // Deletes each child path in turn; an exception stops the loop and yields false, and
            // null children yields true.
            category.children?.forEach { child ->
                    // 使用FileUtils清理数据
                FileUtils.delete(child.path)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
    
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 224)
        }
    }
}
