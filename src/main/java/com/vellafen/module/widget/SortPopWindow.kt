/*
 * Shows a popup list of sort options, with the selected option marked. The init block inflates the
 * content, wires a multitype adapter to the list, and sets a fixed width. It also makes the popup
 * focusable and dismissable on outside touches. Each row reports clicks to a listener that holds
 * this popup, passing the clicked view, its position and its entry. Rows are recoloured on every
 * bind from the entry's enabled flag.
 */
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

import app.ui.databinding.BindingAdapter as BaseBindingItemBinder
import app.cleaner.cleanup.R
import app.cleaner.cleanup.databinding.CleanupSortItemBinding
import app.cleanup.model.Setting as SortEntity
import app.cleanup.popup.SortClickListener as SortItemClickListener
import app.cleanup.popup.TouchDismissListener as SortTouchInterceptor
import app.di.AppComponentHolder as ComponentHolder

//排序规则浮窗
class SortPopWindow(val context: Context) : PopupWindow(context) {

    /**
     * Callers fill this adapter's items to choose which options are shown.
     */
    val adapter: MultiTypeAdapter = MultiTypeAdapter()

    var recyclerView: RecyclerView? = null
    var title = ""

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        recyclerView = view.findViewById(R.id.recycle_view)
        val sortItemAdapter = SortItemAdapter().apply {
            clickListener = SortItemClickListener(this@SortPopWindow)
        }
        adapter.register(SortEntity::class.java, sortItemAdapter)

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this.context).apply {
                setOrientation(LinearLayoutManager.VERTICAL)
            }
            adapter = this@SortPopWindow.adapter
        }
        contentView = view
        // Converts 136 dp to pixels and rounds to the nearest pixel; for example, density 2.75
        // gives 374 + 0.5, which becomes 374.
        width = ComponentHolder.baseAppComponent.context().resources.run {
            (136f * this.displayMetrics.density + 0.5f).toInt()
        }
        // A non-null background lets the popup react to outside touches and dismiss itself.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        // The interceptor receives this popup, so it can act on the popup when a touch arrives.
        setTouchInterceptor(SortTouchInterceptor(this))
    }

    class SortItemAdapter : BaseBindingItemBinder<SortEntity>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.cleanup_sort_item, viewGroup, false)
            // Binds the inflated row to its generated binding before the holder is created.
            CleanupSortItemBinding.bind(view)
            return SortItemViewHolder(view)
        }

        inner class SortItemViewHolder(itemView: View) : ViewHolder<Any, CleanupSortItemBinding>(itemView) {
            init {
                // The click does nothing when no listener is set.
                itemView.setOnClickListener {
                    clickListener?.apply {
                        // The position is read at click time, so it matches the row's current
                        // place in the owning adapter's items.
                        val position = layoutPosition
                        onItemClick(it, position, adapter.items[position] as SortEntity)
                    }
                }
            }

            /**
             * Both branches set the colour and the checkmark, because recycled holders would
             * otherwise keep the last row's state.
             */
            override fun bindData(data: Any) {
                data as SortEntity
                (mBinding as CleanupSortItemBinding).tvName.text = data.key
                if (data.enabled) {
                    with((mBinding as CleanupSortItemBinding).tvName) {
                        setTextColor(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                R.color.cleanup_junk_health, null
                            )
                        )
                    }
                    (mBinding as CleanupSortItemBinding).ivSelected.visibility = View.VISIBLE
                } else {

                    // INVISIBLE rather than GONE keeps the checkmark's space, so unselected rows
                    // line up with the selected row.
                    with((mBinding as CleanupSortItemBinding).tvName) {
                        setTextColor(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                R.color.cleanup_subtitle, null
                            )
                        )
                    }


                    (mBinding as CleanupSortItemBinding).ivSelected.visibility = View.INVISIBLE
                }

            }

        }
    }
}
