package app.proxy.core.console.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/console_list. */
class ConsoleListBinding(root: View) : PlainBinding(root) {
    val title: TextView = root.findViewById(R.id.title)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    fun setTitle(title: CharSequence?) {
        this.title.text = title
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ConsoleListBinding {
            return ConsoleListBinding(inflateRoot(inflater, R.layout.console_list, parent, attach))
        }
    }
}
