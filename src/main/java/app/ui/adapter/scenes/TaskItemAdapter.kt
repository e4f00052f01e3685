/*
 * Binds NamedCallback items into rows of the scenes_item_task layout, setting each row's label and
 * choosing icon and badge visibility from the item's state. onCreateViewHolder creates an inner
 * TaskViewHolder for each row, and its bindData fills that row.
 */
package app.ui.adapter.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.SpanHelper
import app.media.config.NamedCallback
import androidx.databinding.DataBindingUtil
import com.wcpandroidvce.pkctsapple.R
import app.ui.databinding.BindingAdapter
import app.ui.viewbinding.TaskItemViewBinding

class TaskItemAdapter : BindingAdapter<NamedCallback>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return TaskViewHolder(DataBindingUtil.inflate<TaskItemViewBinding>(inflater, R.layout.scenes_item_task, parent, false).root)
    }

    inner class TaskViewHolder(itemView: View) : ViewHolder<NamedCallback, TaskItemViewBinding>(itemView) {
        override fun bindData(data: NamedCallback) {
            with(mBinding) {
                label.text = data.label
                // State 2 shows the badge and state 3 hides it, while both pass the icon and a
                // visibility to SpanHelper.applyVisibility. Any other state hides both views
                // directly, which also resets a recycled row.
                when (data.state) {
                    2 -> {
                        SpanHelper.applyVisibility(ByteArray(0), 207, icon, View.GONE)
                        badge.visibility = View.VISIBLE
                    }

                    3 -> {
                        SpanHelper.applyVisibility(ByteArray(0), 121, icon, View.VISIBLE)
                        badge.visibility = View.GONE
                    }

                    else -> {
                        icon.visibility = View.GONE
                        badge.visibility = View.GONE
                    }
                }
            }
        }
    }
}
