/*
 * Supplies RecyclerView rows for WifiRecord items: each row inflates wifi_item_detail, binds it
 * through WifiDetailHandler, and passes every bound record to that handler.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BindingAdapter
import app.wifi.R.layout as LayoutRes
import app.wifi.databinding.WifiDetailHandler
import wifi.list.model.WifiRecord

class WifiDetailAdapter : BindingAdapter<WifiRecord>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(LayoutRes.wifi_item_detail, parent, false)
        WifiDetailHandler.bind(view)
        return DetailViewHolder(view)
    }

    inner class DetailViewHolder(view: View) : ViewHolder<Any?, WifiDetailHandler>(view) {
        override fun bindData(data: Any?) {
            val record = data as WifiRecord
            // On every bind, the record's version field is overwritten with the row's current
            // adapter position before the handler sees it.
            record.version = adapterPosition
            mBinding.onRecordBound(record)
        }
    }

}
