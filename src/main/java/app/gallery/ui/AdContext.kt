/*
 * Shows the preview's one-based position and the current entry's time and file size; callers set
 * owner.currentIndex first, then call updateCounter.
 */
package app.gallery.ui

import app.text.SpanHelper
import app.common.util.format.file.size.SizeFormatter
import app.gallery.GalleryPreviewActivity
import java.io.File
import app.ui.detail.PreviewBinding

class AdContext(val owner: GalleryPreviewActivity) {
    fun updateCounter() {
        if (owner.items.isEmpty()) return
        (owner.binding as PreviewBinding).counter.apply {
            // Index 2 of 5 items gives the text 3/5.
            text = SpanHelper.newTextBuilder(byteArrayOf(), 195, this)
                .append(owner.currentIndex + 1)
                .append('/')
                .append(owner.items.size)
                .toString()
        }
        // Entries without a creation time leave the caption unchanged; the size comes from the
        // file's length on disk.
        owner.items[owner.currentIndex].originCreateTime?.let { timestamp ->
            SizeFormatter.instance.apply {
                formatTime(timestamp).also { time ->
                    formatSize(File(owner.items[owner.currentIndex].itemPath!!).length()).also { size ->
                        (owner.binding as PreviewBinding).timeText.text = StringBuilder()
                            .append(time)
                            .append(size)
                            .toString()
                    }
                }
            }
        }
    }
}
