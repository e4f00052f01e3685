/*
 * Shows NamedAction items as list rows with a label and a state indicator. onCreateViewHolder
 * inflates the task row and caches its three views in TaskViewHolder. onBindViewHolder casts each
 * item, sets the label, then picks which of the icon and progress bar to show from the item's
 * state.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cache.pages.LayoutResources
import app.cache.pages.IdResources
import app.db.dao2.NamedAction
import app.adapt.BaseAdapter as BaseBindingDialogFragment

/**
 * 任务列表项
 */
class TaskAdapter : BaseBindingDialogFragment() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as TaskViewHolder
        val data = item as NamedAction
        vh.nameView.text = data.label
        // 根据状态显示图标或进度条
        when (data.state) {

            // State 2 shows the progress bar and hides the icon.
            2 -> {
                vh.stateIcon.visibility = View.GONE
                vh.stateProgress.visibility = View.VISIBLE

            }

            // State 3 swaps them, showing the icon and hiding the progress bar.
            3 -> {
                vh.stateIcon.visibility = View.VISIBLE
                vh.stateProgress.visibility = View.GONE
            }

            else -> {
                // Any other state hides both, so a reused row never keeps the indicator set for a
                // previous item.
                vh.stateIcon.visibility = View.GONE
                vh.stateProgress.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            inflater.inflate(LayoutResources.nf_item_scenes_task, parent, false)
        return TaskViewHolder(view)
    }


    inner class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(IdResources.task_name_tv)
        val stateIcon: ImageView = itemView.findViewById(IdResources.task_state_iv)
        val stateProgress: ProgressBar = itemView.findViewById(IdResources.task_state_pb)
    }
}
