/*
 * Removes an item from the holder on the main thread and refreshes both adapters. It then records
 * the item among the removed items and rewrites the empty view's text with the total size of
 * everything removed so far, before calling finishRemove.
 */
package app.gallery.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.gallery.model.BucketItem
import app.ui.detail.GalleryActivityBinding
import app.ui.text.FavoritesHolder
import app.framework.core.base.util.format.SizeFormatter
import app.text.SpanHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeItem(holder: FavoritesHolder, item: BucketItem) {
    // Everything runs on Dispatchers.Main because the adapters and view binding are updated here,
    // while HttpUtils launches this call through ScopeHelper.
    withContext(Dispatchers.Main) {
        holder.items.remove(item)
        FavoritesHolder.updateLists(holder)
        holder.thumbAdapter.setData(holder.items)
        holder.galleryAdapter.setData(holder.items)
        holder.galleryAdapter.notifyDataSetChanged()
        holder.thumbAdapter.notifyDataSetChanged()

        EventBroadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 5))
        holder.removedItems.add(item)
        val removed = holder.removedItems
        if (removed == null || removed.isEmpty()) {
            val detailBinding = holder.binding as GalleryActivityBinding
            detailBinding.emptyView.setText(StringDecryptor.decrypt(byteArrayOf(), 41))
        } else {
            // The loop adds up the sizes of all removed items, counting a null size as 0; for
            // example, sizes 1000, null and 500 give 1500.
            var totalSize = 0L
            for (item in removed) {
                totalSize += item.size ?: 0
            }
            val sizeFormatter = SizeFormatter
            val sizeString = sizeFormatter.formatNumber(totalSize)
            val formattedSize = sizeFormatter.formatUnit(totalSize)
            val builder = SpannableStringBuilder()
            builder.append(Base64Decoder.decode(byteArrayOf(), 74))

            val sizeTextWithUnit = SpanHelper.buildSizeText(sizeString, formattedSize)
            val color = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 218))
            val span = SpannableStringBuilder()
            span.append(sizeTextWithUnit)
            // The color spans the whole size text. SPAN_EXCLUSIVE_INCLUSIVE means text inserted at
            // its end would also take the color.
            span.setSpan(ForegroundColorSpan(color), 0, span.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            builder.append(span)

            val detailBinding = holder.binding as GalleryActivityBinding
            detailBinding.emptyView.setText(builder)
        }
        // finishRemove is called last, after the lists, adapters and summary text have been
        // updated.
        holder.finishRemove()
    }
}
