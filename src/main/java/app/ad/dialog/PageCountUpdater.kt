package app.ad.dialog

import android.view.View
import app.ad.databinding.AwardDialogBinding

/**
 * 남은 카운트를 표시하고, 카운트가 끝나면 뷰를 활성화하는 콜백
 */
class PageCountUpdater(private val holder: AwardDialogFragment, private val pageCount: Long) : (Long) -> Unit {
    override fun invoke(p: Long) {
        val binding = holder.binding as AwardDialogBinding

        binding.pageCountView.text = (pageCount - p - 1).toString()

        if(p == pageCount - 1) {
            binding.pageCountView.isEnabled = true

            // 카운트가 끝나면 텍스트를 비우고 숨겨진 뷰를 표시
            binding.pageCountView.text = ""
            binding.emptyView.visibility = View.VISIBLE
        }
    }
}
