/*
 * Binds each ItemGroup header row of the cleanup list. Each row shows an arrow drawn from whether
 * the group is active, a toggle listener, and a label chosen by the group's level. The row view is
 * inflated and bound in one expression before the holder is built. onCategoryClick is a non-null
 * callback taking a flag, the group and an index, and it is a var so it can be replaced.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.databinding.BindingAdapter
import app.cleanup.main.databinding.ItemMediaCategoryBinding
import app.cleanup.model.ItemGroup
import app.cleanup.main.R
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder

class MediaCategoryAdapter(
    var onCategoryClick: (Boolean, ItemGroup, Int) -> Unit,
) : BindingAdapter<ItemGroup>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder  =
        MediaCategoryViewHolder(inflater.inflate(R.layout.cleanup_item_media_catogry, parent, false).also { ItemMediaCategoryBinding.bind(it) })

    inner class MediaCategoryViewHolder(v: View) : ViewHolder<ItemGroup, ItemMediaCategoryBinding>(v) {
        // Gives the click listener access to the enclosing adapter.
        val adapter: MediaCategoryAdapter
            get() = this@MediaCategoryAdapter

        override fun bindData(item: ItemGroup) {
            val binding = mBinding
            // The arrow points down when the group is active and up otherwise.
            if(item.active) {
                binding.arrow.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_black)
            } else {
                binding.arrow.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_black)
            }
            // A new listener is made on each bind so the toggle stays tied to the group this
            // recycled holder currently shows.
            binding.toggle.setOnClickListener(ItemClickListener2(this, item))
            // Only levels 1 to 4 set the label, and any other level leaves the label unchanged in
            // this bind.
            when (item.level) {
                1 -> {
                    binding.label.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 100))
                }

                2 -> {
                    binding.label.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 68))
                }

                3 -> {
                    binding.label.setText(StringDecoder.decode(byteArrayOf(), 186))

                }

                4 -> {
                    binding.label.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 90))

                }
            }
        }


    }
}
