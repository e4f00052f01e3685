/*
 * Keeps the list screen's count label, select-all background and edit mode in step with the
 * selected items each time the observed data changes.
 */
package app.clean.document

import androidx.lifecycle.Observer
import StringDecryptor.StringDecryptor.StringDecoder
import app.cleanup.R
import app.codec.base64.Base64Decoder

class CleanListObserver<T>(val host: CyleLorFragment) : Observer<T> {
    override fun onChanged(data: T) {
        // The payload is cast to List<*>, so data of any other type throws ClassCastException
        // here.
        val items = data as List<*>
        // If mediaType matches neither decoded string, the count text is left as it was.
        when (host.mediaType) {
            StringDecoder.decodeString(byteArrayOf(), 241) -> {
                host.mBinding.countText.text =
                    "${Base64Decoder.decodeAndDecrypt(byteArrayOf(), 247)}${items.size}张"
            }
            StringDecoder.decodeString(byteArrayOf(), 10) -> {
                host.mBinding.countText.text =
                    "${StringDecoder.decodeString(byteArrayOf(), 75)}${items.size}个"
            }
        }
        // Select-all shows as checked only when the selection is non-empty and the same size as
        // mediaItems. With 5 of 5 selected it is checked; with 3 of 5, or an empty list, it is
        // cleared.
        if (items.isNotEmpty()) {
            val mediaItems = host.mediaItems
            if (mediaItems != null && items.size == mediaItems.size) {
                host.mBinding.selectAllView.setBackgroundResource(
                    R.drawable.cleanup_box_select_all_selet
                )
                host.isEditMode = true
                host.adapter.notifyDataSetChanged()
                return
            }
        }

        host.mBinding.selectAllView.setBackgroundResource(
            R.drawable.cleanup_box_select_all_nor
        )
        host.isEditMode = false
        host.adapter.notifyDataSetChanged()
    }
}
