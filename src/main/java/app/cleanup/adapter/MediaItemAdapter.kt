/*
 * Shows media entries as RecyclerView rows, each with a Glide-loaded image, a selection box and a
 * formatted size. The adapter does not store selection state; it lives in the ClickTracker
 * singleton, so every bind reads it back from selectedItems. Tapping the row passes its item to
 * onItemClick. Tapping the box toggles the item in the tracker and asks for that row to be
 * rebound.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.cleanup.module.R
import com.cleanup.module.databinding.ItemMediaViews
import app.ui.databinding.BindingAdapter
import app.media.model.MediaItem
import app.framework.core.base.util.format.SizeFormatter
import app.selection.ClickTracker

/**
 * 清理媒体子项适配器：
 * - 缩略图使用 Glide 加载，并支持单击回调。
 */
class MediaItemAdapter(
    var onItemClick: ((MediaItem) -> Unit)?
) : BindingAdapter<MediaItem>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_media_child, parent, false)
        ItemMediaViews.bind(view)
        return MediaViewHolder(view)
    }

    inner class MediaViewHolder(view: View) : BindingAdapter.ViewHolder<MediaItem, ItemMediaViews>(view) {

        /**
         * holder 的初始化方法（通过注册 View 的事件，调用回调方法）:
         */
        init {
            view.setOnClickListener {
                // The item is looked up by layoutPosition when the click happens, so the row's
                // current item is passed rather than the one it held when the holder was created.
                onItemClick?.invoke(adapterItems[layoutPosition] as MediaItem)
            }
        }

        override fun bindData(item: MediaItem) {
            var selected=false//设置是否选中
            // The thumbnail view is shown only when total is exactly 3; any other value hides it.
            if (item.total == 3){
                mBinding.thumbnail.visibility = View.VISIBLE
            }else{
                mBinding.thumbnail.visibility = View.GONE
            }
            // 缩略图加载
            Glide.with(mBinding.image)
                .asDrawable()
                .thumbnail(0.3f)
                .load(item.owner?.path).into(mBinding.image)
            if (ClickTracker.getInstance().selectedItems.contains(item)){
                selected=true
                mBinding.box.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
            }else{
                mBinding.box.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
            }
            mBinding.box.setOnClickListener{
                // selected is captured when the row is bound. The immediate background flip relies
                // on notifyItemChanged rebinding the row and re-reading the tracker before the
                // next tap.
                if (selected){
                    mBinding.box.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
                }else{
                    mBinding.box.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
                }
                ClickTracker.getInstance().toggleItem(item)
                adapter.notifyItemChanged(layoutPosition)
            }

            // 展示文件大小
            val size =item.size
            // The number and unit are concatenated with no separator between them.
            mBinding.sizeText.apply {
                text = StringBuilder()
                    .append(

                        SizeFormatter.formatNumber(size))

                    .append(SizeFormatter.formatUnit(size))
                    .toString()
            }
        }


    }
}
