/*
 * Bundles a BucketItem, a Context and an optional RemoveStatus callback; source is exposed as Any,
 * so readers must cast it.
 */
package app.gallery.delete

import android.content.Context
import app.gallery.model.BucketItem
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

/**
 * 删除请求参数包装类
 */
class RemoveRequest(
    // 要删除的图片实体
    source: BucketItem,
    // Android上下文
    val context: Context,
    // 删除结果回调函数
    val callback: ((RemoveStatus) -> Unit)?
) {
    val source: Any = source
}
