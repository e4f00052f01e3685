/*
 * On click, opens the activity's preview dialog. Confirming removes the entry at the activity's
 * current index from the page repository, and cancelling runs the shared no-op action.
 */
package app.gallery.ui

import android.view.View
import app.gallery.GalleryPreviewActivity
import app.cache.task.PageRepository
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 删除点击监听器
 *
 * 功能：点击后弹出对话框，确认时移除当前条目
 */
class DeleteClickListener(
    private val activity: GalleryPreviewActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 在回调执行时再读取当前位置的条目
        activity.showPreviewDialog(
            StringDecoder.decode(byteArrayOf() , 0xF0),
            {
                // Throws if currentIndex falls outside items when the user confirms.
                val entry = activity.items[activity.currentIndex]
                PageRepository.getInstance().removePage(entry)
            },
            NoOpAction
        )
    }
}
