/*
 * Adapter that shows TypedItem rows in a RecyclerView using the connecting-item layout. Each bind
 * casts the row data to TypedItem, passes it to the DialogRequest binding and stores the holder's
 * position in the item.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wifi.R
import app.ui.databinding.BindingAdapter
import app.wifi.databinding.DialogRequest
import wifi.list.model.TypedItem

class HotspotController : BindingAdapter<TypedItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.wifi_item_connecting, group, false)
        DialogRequest.bind(view)
        return ConnectingViewHolder(view)
    }

    inner class ConnectingViewHolder(view: View) : BindingAdapter.ViewHolder<Any?, DialogRequest>(view) {
        override fun bindData(data: Any?) {
            val item = data as TypedItem
            mBinding.bind(item)
            // Stored at bind time only, so later moves of the row leave this value stale.
            item.position = adapterPosition
        }
    }
}
