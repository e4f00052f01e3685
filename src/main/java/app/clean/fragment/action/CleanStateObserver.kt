/*
 * Renders each Page emitted to it into the fragment's binding. endId fills sizeText as "/"
 * followed by its number and unit, and startId fills countText and the action button. A startId of
 * zero dims the button and disables it. Any other startId labels the button with that size and
 * enables it.
 */
package app.clean.fragment.action

import androidx.lifecycle.Observer
import app.framework.core.base.util.format.SizeFormatter
import app.cleanup.model.Page
import app.support.codec.text.bytes.eid
import com.vellafen.module.tx.TxCleanFragment
import common.strings.expandExtra

class CleanStateObserver<T>(
    private val fragment: TxCleanFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast is unchecked, so a non-Page value throws ClassCastException here.
        val p = t as Page
        fragment.requireController().binding.run {

            // 设置总体清理内容板块
            sizeText.text = "/${SizeFormatter.formatNumber(p.endId)}${SizeFormatter.formatUnit(p.endId)}"
            countText.text = StringBuilder()
                .append(expandExtra(byteArrayOf(), 49))
                .append(SizeFormatter.formatNumber(p.startId))
                .append(SizeFormatter.formatUnit(p.startId))
                .toString()

            // 设置用户点击清除按钮状态
            if (p.startId == 0L) {
                // A startId of exactly 0L means nothing is selected, so the button shows a fixed
                // label without a size.
                actionView.text = eid(byteArrayOf(), 142)

                actionView.alpha = 0.5f

                actionView.isClickable = false
            } else {
                actionView.text = StringBuilder()
                    .append(expandExtra(byteArrayOf(), 193))
                    .append(SizeFormatter.formatNumber(p.startId))
                    .append(SizeFormatter.formatUnit(p.startId))
                    .append(')')
                    .toString()

                actionView.alpha = 1f

                actionView.isClickable = true
            }
        }
    }
}
