package app.wifi.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R
import wifi.list.model.TypedItem

/** Binding of layout/wifi_item_connecting: a connecting step, its spinner shown while it runs (state 2). */
class DialogRequest(root: View) : PlainBinding(root) {
    @JvmField
    val title: TextView = root.findViewById(R.id.title)

    @JvmField
    val running: ProgressBar = root.findViewById(R.id.running)

    init {
        setRootTag(root)
    }

    fun bind(item: TypedItem) {
        title.text = item.name
        running.visibility = if (item.state == 2) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        @JvmStatic
        fun bind(view: View): DialogRequest = DialogRequest(view)
    }
}
