package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BindingAdapter
import app.wifi.LayoutRes
import app.wifi.databinding.WifiDetailHandler
import wifi.list.model.WifiRecord

class WifiDetailAdapter : BindingAdapter<WifiRecord>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return DetailViewHolder(layoutInflater.inflate(LayoutRes.wifi_item_detail, parent, false))
    }

    inner class DetailViewHolder(view: View) : ViewHolder(view) {
        override fun bindData(data: Any) {
            val record = data as WifiRecord
            record.version = adapterPosition
            (binding as WifiDetailHandler).onRecordBound(record)
        }
    }

}
