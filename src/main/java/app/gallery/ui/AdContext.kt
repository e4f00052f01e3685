package app.gallery.ui

import app.text.SpanHelper
import app.common.util.format.file.size.SizeFormatter
import app.gallery.GalleryPreviewActivity

class AdContext(val owner: GalleryPreviewActivity) {
    fun updateCounter() {
        if (owner.items.isEmpty()) return
        owner.binding.counter.apply {
            text = SpanHelper.newTextBuilder(byteArrayOf(), 195, this)
                .append(owner.currentIndex + 1)
                .append('/')
                .append(owner.items.size)
                .toString()
        }
        owner.items[owner.currentIndex].timestamp?.let { timestamp ->
            SizeFormatter.instance.apply {
                formatTime(timestamp).also { time ->
                    formatSize(timestamp).also { size ->
                        owner.binding.timeText.text = StringBuilder()
                            .append(time)
                            .append(size)
                            .toString()
                    }
                }
            }
        }
    }
}
