/*
 * Reacts to each new selection list by writing its count into countText and switching the
 * select-all box between its selected and normal backgrounds. In either case it keeps
 * owner.isSelecting in step and redraws the adapter.
 */
package app.clean.document

import androidx.lifecycle.Observer
import com.app.cleanup.R
import app.media.model.MediaItem
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

class SelectAllObserver(val owner: DocumentSortFragment) : Observer<Any> {
    override fun onChanged(list: Any) {
        @Suppress("UNCHECKED_CAST")
        list as List<MediaItem>
        val size = list.size
        val countText = owner.getBinding().countText
        countText.text = SpanHelper.builderFor(byteArrayOf(), 182, countText)
            .append(StringDecoder.decode(byteArrayOf(), 196)).append(size).append('个').toString()

        // the box is checked only when every document is selected
        if (list.isNotEmpty()
            && size == owner.documents?.size
        ) {
            // select all
            owner.getBinding().selectAllBox.apply {
                setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            }
            owner.isSelecting = true
            owner.adapter.notifyDataSetChanged()

        } else {
            owner.getBinding().selectAllBox.apply {
                setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            }
            owner.isSelecting = false
            owner.adapter.notifyDataSetChanged()
        }
    }

}
