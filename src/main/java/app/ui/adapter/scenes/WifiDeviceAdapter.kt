package app.ui.adapter.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.media.config.LabelPair
import app.res.LayoutIds
import app.ui.databinding.BindingAdapter
import app.ui.layout.DeviceLayout

class WifiDeviceAdapter : BindingAdapter<LabelPair>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.scenes_item_wifi_device, parent, false)
        return DeviceHolder(view)
    }

    inner class DeviceHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindData(item: LabelPair) {
            val binding = this.binding as DeviceLayout
            binding.textView.text = item.second
        }
    }
}
