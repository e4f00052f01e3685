/*
 * Refreshes the preview page counter and size label from binding.items and binding.currentIndex; a
 * null or empty item list leaves both labels untouched.
 */
package app.preview

import app.common.util.CommonUtils
import app.util.format.FileSizeFormatter
import ui.preview.page.PreviewBinding

/**
 * description:分页的回调处理
 */
 class PreviewPageUpdater(val binding: PreviewBinding) {
    fun update() {
        val items = binding.items ?: return

        if (items.isEmpty()) return

        binding.preView.pageText.apply {
            // Shows a one-based position over the total, e.g. index 2 of 5 items gives "3/5".
            text = CommonUtils.newBuilder(byteArrayOf(), 73, this)
                .append(binding.currentIndex + 1).append('/').append(items.size).toString()
        }
        val value = items[binding.currentIndex]
        // A null value leaves the previous size label showing.
        value.value?.apply {
            val fileS = FileSizeFormatter.formatSize(this.toLong())
            val unitS = FileSizeFormatter.formatUnit(this.toLong())
            binding.preView.sizeText.text = "$fileS${unitS}"
        }
    }
}
