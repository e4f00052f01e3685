package app.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_task. */
class FragmentTaskBinding(root: View) : PlainBinding(root) {
    val titleView: TextView = root.findViewById(R.id.title_view)
    val subtitleView: TextView = root.findViewById(R.id.subtitle_view)
    val taskList: RecyclerView = root.findViewById(R.id.task_list)
}
