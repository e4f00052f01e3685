/*
 * Binds LabelPair items to detail rows that show the pair's second value in the text view. Unlike
 * the device list, the inflated view is wrapped by constructing DetailLayout directly instead of
 * going through DataBindingUtil.
 */
package app.ui.adapter.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.media.config.LabelPair
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.ui.databinding.BindingAdapter
import app.ui.layout.DetailLayout

class WifiDeviceDetailAdapter : BindingAdapter<LabelPair>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated detached from the parent, and the holder gets the wrapper's root
        // view.
        val view = DetailLayout(inflater.inflate(LayoutIds.scenes_item_wifi_device_detail, parent, false)).root
        return DetailHolder(view)
    }

    inner class DetailHolder(itemView: View) : ViewHolder<LabelPair, DetailLayout>(itemView) {
        override fun bindData(item: LabelPair) {
            val binding = mBinding
            binding.textView.text = item.second
        }
    }
}
