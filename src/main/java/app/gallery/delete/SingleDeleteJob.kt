/*
 * Handles one CacheEntry from the injected ValueHolder on the calling thread, passing its title to
 * MediaLibrary or VideoInserter according to its url, and deletes the database row only when that
 * call returns true.
 */
package app.gallery.delete

import app.cache.model.CacheEntry
import app.cache.task.Task
import app.context.getAppContext
import app.data.dao.ItemRepository
import app.media.scan.MediaLibrary
import app.media.scan.VideoInserter
import com.vellafen.gallery.datebase.GalleryDataBase
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 单条删除任务
 */
class SingleDeleteJob(
    private var task: Task.ValueHolder
) : Task {
    /**
     * 处理逻辑：
     * 1. 按 url 规则交给 MediaLibrary 或 VideoInserter 处理
     * 2. 使用 ItemRepository 删除本地缓存条目
     * @return true 表示处理完成
     */
    override fun run(): Boolean {
        (task.value as? CacheEntry)?.let {
            // Branches are checked in order, so an entry matching both takes the MediaLibrary
            // path, and an entry matching neither is left untouched.
            when {
                // 情况1：条目符合 url 规则 —— 使用 MediaLibrary 添加到媒体库
                it.matchesUrlPattern() -> {
                    // title must be non-null here, otherwise the !! throws a NullPointerException.
                    if (MediaLibrary().addToMediaStore(getAppContext(), it.title!!)) {
                        // 删除本地缓存数据
                        ItemRepository(GalleryDataBase.instance.galleryDao()).delete(it)
                    }
                }
                // 情况2：url 以指定前缀开头 —— 使用 VideoInserter 插入视频
                it.url?.startsWith(StringDecoder.decode(byteArrayOf(), 21)) == true -> {
                    if (VideoInserter().insertVideo(getAppContext(), it.title!!)) {
                        // 删除本地缓存数据
                        ItemRepository(GalleryDataBase.instance.galleryDao()).delete(it)
                    }
                }
            }
        }
        // true is returned whether or not anything was deleted.
        return true
    }

    companion object{
         private val TAG = StringDecoder.decode(byteArrayOf(), 201)
    }
}
