package app.cache.pages.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class TaskFragmentBinding(root: View) : PlainBinding(root) {
    @JvmField
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TaskFragmentBinding =
            TaskFragmentBinding(inflateRoot(inflater, R.layout.task_fragment, parent, attach))
    }
}
