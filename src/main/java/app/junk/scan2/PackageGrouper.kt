/*
 * Builds a map from package name to Detail lists that keeps the order in which names first appear.
 * Each group starts with a header Detail made from the package name and its sub-directory path.
 * Items from the rubbish list are added after it unless their picked value already equals that
 * path, ignoring case. Requested names that are absent from the input get a single header whose
 * label is loaded from the PackageManager.
 */
package app.junk.scan2

import android.content.pm.PackageManager
import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import app.net.api.select.ValueSelector
import model.entry.Detail
import app.storage2.FileUtils
import java.util.concurrent.atomic.AtomicBoolean
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 包名分组器
 *
 * 负责：从 detail 列表中提取包名、按包名分组整理。
 */
object PackageGrouper {

    // 以下字段当前未被引用
    private val enabled = AtomicBoolean(true)
    private val busy = AtomicBoolean(false)
    private val tag = Base64Decoder.decode(byteArrayOf(), 252)

    /**
     * 从 detail 提取包名，为空或等于占位值时返回 ""。
     */
    fun packageNameOrEmpty(detail: Detail): String {
        val pkg = detail.label
        // A null label, an empty label and the placeholder all map to "", so those details share
        // one group keyed by "".
        return if (pkg.isNullOrEmpty() || pkg == StringDecoder.decode(byteArrayOf(), 224)) "" else pkg
    }

    /**
     * 按包名分组，并补全空包名。
     *
     * @param emptyPkgNames 需要补全的包名列表
     * @param rubbishList 匹配到的垃圾文件列表
     * @return LinkedHashMap<包名, List<Detail>>
     */
    fun groupByPackage(
        emptyPkgNames: List<String>,
        rubbishList: List<Detail>
    ): Map<String, MutableList<Detail>> {
        val packageNameLabel = LinkedHashMap<String, MutableList<Detail>>()

        // 1. 按包名分组
        for (detail in rubbishList) {
            val pkgName = packageNameOrEmpty(detail)
            var list = packageNameLabel[pkgName]
            // The first detail of a package creates the header from its description. With two
            // details for the same package, the group holds one header and then both details.
            if (list == null) {
                val pkgName = packageNameOrEmpty(detail)
                val emptyDetail = Detail(
                    0L, pkgName, detail.description, 1, 0,
                    StringDecoder.decode(byteArrayOf(), 208), FileUtils.getSubDirPath(pkgName), "", 1
                )
                list = mutableListOf(emptyDetail)
                packageNameLabel[pkgName] = list
            }
            val searchText = FileUtils.getSubDirPath(packageNameOrEmpty(detail))
            // A null pick is not skipped, and the detail is added.
            if (ValueSelector.pickNonEmpty(detail)?.equals(searchText, ignoreCase = true) == true) {
                continue
            }
            list.add(detail)
        }

        // 2. 补全缺失的包名
        for (pkgName in emptyPkgNames) {
            // A name that is already grouped keeps its existing list.
            if (pkgName in packageNameLabel) continue
            val context = AppComponentHolder.baseAppComponent.context
            val label = try {
                context.packageManager
                    .getPackageInfo(pkgName, 0)
                    .applicationInfo
                    .loadLabel(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            val detail = Detail(
                0L, pkgName, label.toString(), 1, 0,
                StringDecoder.decode(byteArrayOf(), 224), FileUtils.getSubDirPath(pkgName), "", 1
            )
            packageNameLabel[pkgName] = mutableListOf(detail)
        }

        return packageNameLabel
    }
}
