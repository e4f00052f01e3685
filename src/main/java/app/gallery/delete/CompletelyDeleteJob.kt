/*
 * Permanently removes one cached entry taken from the injected ValueHolder on the IO dispatcher,
 * first through SizeFormatter.delete and then from the gallery database.
 */
package app.gallery.delete

import app.cache.model.CacheEntry
import app.cache.task.Task
import app.data.dao.ItemRepository
import app.media.format.SizeFormatter
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 永久删除任务
 */
class CompletelyDeleteJob(
    private var task: Task.ValueHolder
) : Task {
    /**
     * 删除逻辑：
     * 1. 调用 SizeFormatter.delete 删除文件（IO 线程）
     * 2. 删除成功后使用 ItemRepository 删除本地缓存条目
     * @return true 表示处理完成
     */
    override fun run(): Boolean {
        (task.value as? CacheEntry)?.let {
            // 异步在 IO 线程上执行文件删除和数据库删除
            GlobalScope.launch(Dispatchers.IO) {
                // 文件删除成功后才删除数据库记录
                if (SizeFormatter.delete(it.title)) {
                    // 从数据库删除记录
                    ItemRepository(GalleryDataBase.instance.galleryDao()).delete(it)
                }
            }
        }
        // Returned right after launching, so the deletion may still be running; a value that is
        // not a CacheEntry is skipped but still reported as true.
        return true
    }

    companion object{
        private val TAG = StringDecoder.decode(byteArrayOf(), 46)
    }
}
