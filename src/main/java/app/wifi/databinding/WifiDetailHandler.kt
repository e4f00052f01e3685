package app.wifi.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R
import wifi.list.model.WifiRecord

/** Binding of layout/wifi_item_detail: one row of the network's details. */
class WifiDetailHandler(root: View) : PlainBinding(root) {
    @JvmField
    val title: TextView = root.findViewById(R.id.title)

    @JvmField
    val description: TextView = root.findViewById(R.id.description)

    init {
        setRootTag(root)
    }

    fun onRecordBound(record: WifiRecord) {
        title.text = record.title
        description.text = record.description
    }

    companion object {
        @JvmStatic
        fun bind(view: View): WifiDetailHandler = WifiDetailHandler(view)
    }
}
