package app.proxy.core.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/console. */
class ConsoleBinding(root: View) : PlainBinding(root) {
    val title: TextView = root.findViewById(R.id.title)
    val consoleList: RecyclerView = root.findViewById(R.id.console_list)

    fun setTitle(title: CharSequence?) {
        this.title.text = title
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ConsoleBinding {
            return ConsoleBinding(inflateRoot(inflater, R.layout.console, parent, attach))
        }
    }
}
