/*
 * Renders footer rows from an Int day count. The holder builds text from the app name, a decoded
 * string, the count and the character 天, then styles the count with a decoded colour.
 * onCreateViewHolder inflates the row and bindData fills it per item.
 */
package app.ui.adapter.scenes

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.context.getResources2
import app.text.SpanHelper as TextFormatter
import com.wcpandroidvce.pkctsapple.R.string as AppStrings
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.ui.databinding.BindingAdapter
import app.ui.layout.FooterLayout

import StringDecryptor.StringDecryptor.StringDecoder

/** 首页列表底部的 footer，显示应用名与天数。 */
class HomeFooterAdapter : BindingAdapter<Int>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is inflated with attachToRoot false because RecyclerView adds item views to
        // the parent itself. The holder receives the root view of the FooterLayout wrapper.
        val view = FooterLayout(inflater.inflate(LayoutIds.scenes_item_home_footer, parent, false)).root
        return FooterHolder(view)
    }

    inner class FooterHolder(itemView: View) : ViewHolder<Int, FooterLayout>(itemView) {
        override fun bindData(item: Int) {
            val days = item.toString()
            // For item 12 the text is the app name, then the decoded string, then "12", then 天.
            // getResources2 looks the name up on each bind.
            val text = StringBuilder().append(getResources2().getText(AppStrings.app_name))
                .append(StringDecoder.decode(byteArrayOf(), 119)).append(days).append('天')
                .toString()
            val binding = mBinding
            // Passes days as the part of the text to style, together with the colour parsed from a
            // decoded string.
            binding.textView.text = TextFormatter.setStyleSpans(
                text, arrayOf(days), Color.parseColor(StringDecoder.decode(byteArrayOf(), 183)),
            )
        }
    }
}
