/*
 * On a media item click, copies the item's name and path to the host's owner, picks one of three
 * decoded titles, and then refreshes the owner. All three fields are set before refresh(), so the
 * refresh sees the new values.
 */
package app.gallery.ui

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.gallery.model.MediaItem
import app.util.cipher.StringCipher
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 照片选择监听器
 * 功能：点击照片后，更新宿主的名称、标题与路径并刷新
 */
class ItemSelectListener(
    private val host: ListUpdateObserver
) : BaseRecyclerAdapter.OnItemClickListener<MediaItem> {
    override fun onItemClick(
        view: View, position: Int, item: MediaItem
    ) {
        val entry: MediaItem = item
        val name = entry.name
        val path = entry.path
        val bucketMatches = entry.bucket.contains(StringDecoder.decode(byteArrayOf() , 0x62))
        // The bucket match is checked first, so a video in a matching bucket still gets the first
        // title.
        val title = when {
            bucketMatches -> StringCipher.decodeAndDecrypt(byteArrayOf() , 0xB8)
            entry.isVideo -> StringDecoder.decode(byteArrayOf() , 0x74)
            else -> StringDecoder.decode(byteArrayOf() , 0x0C)
        } // 更新宿主状态并刷新
        host.owner.apply {
            this.name = name
            this.title = title
            this.path = path
            refresh()
        }
    }
}
