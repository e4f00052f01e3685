/*
 * Shows LabelPair items as rows, and each row displays only the pair's second value. Rows come
 * from a data-bound layout inflated through DataBindingUtil.
 */
package app.ui.adapter.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.media.config.LabelPair
import androidx.databinding.DataBindingUtil
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.ui.databinding.BindingAdapter
import app.ui.layout.DeviceLayout

class WifiDeviceAdapter : BindingAdapter<LabelPair>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        val view = DataBindingUtil.inflate<DeviceLayout>(inflater, LayoutIds.scenes_item_wifi_device, parent, false).root
        return DeviceHolder(view)
    }

    inner class DeviceHolder(itemView: View) : ViewHolder<LabelPair, DeviceLayout>(itemView) {
        override fun bindData(item: LabelPair) {
            val binding = mBinding
            binding.textView.text = item.second
        }
    }
}
