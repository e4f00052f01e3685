package com.vellafen.module.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter

import app.cleaner.base.adapter.binding.BaseBindingItemBinder
import app.cleaner.base.util.ResourceUtil
import app.cleaner.cleanup.R
import app.cleaner.cleanup.databinding.CleanupSortItemBinding
import app.cleaner.module.entity.SortEntity
import app.cleaner.module.widget.SortItemClickListener
import app.cleaner.module.widget.SortTouchInterceptor
import app.core.common.base.app.holder.ComponentHolder

//排序规则浮窗
class SortPopWindow(val context: Context) : PopupWindow(context) {

    val adapter: MultiTypeAdapter = MultiTypeAdapter()

    var recyclerView: RecyclerView? = null
    var title = ""

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        recyclerView = view.findViewById(R.id.recycle_view)
        val sortItemAdapter = SortItemAdapter().apply {
            onItemClickListener = SortItemClickListener(this@SortPopWindow)
        }
        adapter.register(SortEntity::class.java, sortItemAdapter)

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this.context).apply {
                setOrientation(LinearLayoutManager.VERTICAL)
            }
            adapter = this@SortPopWindow.adapter
        }
        contentView = view
        width = ComponentHolder.baseAppComponent.context().resources.run {
            (136f * this.displayMetrics.density + 0.5f).toInt()
        }
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor(SortTouchInterceptor(this))
    }

    class SortItemAdapter : BaseBindingItemBinder<SortEntity>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.cleanup_sort_item, viewGroup, false)
            return SortItemViewHolder(view)
        }

        inner class SortItemViewHolder(itemView: View) : BaseBindingItemBinder.BindingViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    onItemClickListener?.apply {
                        val position = layoutPosition
                        onItemClick(it, position, adapter.items[position] as SortEntity)
                    }
                }
            }

            override fun bindData(data: Any) {
                data as SortEntity
                (binding as CleanupSortItemBinding).tvName.text = data.name
                if (data.selected) {
                    with((binding as CleanupSortItemBinding).tvName) {
                        setTextColor(
                            ResourcesCompat.getColor(
                                ResourceUtil.getResources(),
                                R.color.cleanup_junk_health, null
                            )
                        )
                    }
                    (binding as CleanupSortItemBinding).ivSelected.visibility = View.VISIBLE
                } else {

                    with((binding as CleanupSortItemBinding).tvName) {
                        setTextColor(
                            ResourcesCompat.getColor(
                                ResourceUtil.getResources(),
                                R.color.cleanup_subtitle, null
                            )
                        )
                    }


                    (binding as CleanupSortItemBinding).ivSelected.visibility = View.INVISIBLE
                }

            }

        }
    }
}
