package app.gallery.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.gallery.ui.MediaEntry.BucketItem
import app.ui.detail.DetailBinding
import app.ui.text.FavoritesHolder
import app.util.SizeFormatter
import app.text.SpanHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeItem(holder: FavoritesHolder, item: BucketItem) {
    withContext(Dispatchers.Main) {
        holder.items.remove(item)
        FavoritesHolder.updateLists(holder)
        FavoritesHolder.getThumbAdapter(holder).submitList(holder.items)
        FavoritesHolder.getGalleryAdapter(holder).submitList(holder.items)
        FavoritesHolder.getGalleryAdapter(holder).notifyDataSetChanged()
        FavoritesHolder.getThumbAdapter(holder).notifyDataSetChanged()

        EventBroadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 5))
        holder.removedItems.add(item)
        val removed = holder.removedItems
        if (removed == null || removed.isEmpty()) {
            val detailBinding = holder.binding as DetailBinding
            detailBinding.emptyView.setText(StringDecryptor.decrypt(byteArrayOf(), 41))
        } else {
            var totalSize = 0L
            for (item in removed) {
                totalSize += item.dateAdded
            }
            val sizeFormatter = SizeFormatter
            val sizeString = sizeFormatter.formatSize(totalSize)
            val formattedSize = sizeFormatter.formatSizeValue(totalSize)
            val builder = SpannableStringBuilder()
            builder.append(Base64Decoder.decode(byteArrayOf(), 74))

            val sizeTextWithUnit = SpanHelper.buildSizeText(sizeString, formattedSize)
            val color = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 218))
            val span = SpannableStringBuilder()
            span.append(sizeTextWithUnit)
            span.setSpan(ForegroundColorSpan(color), 0, span.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            builder.append(span)

            val detailBinding = holder.binding as DetailBinding
            detailBinding.emptyView.setText(builder)
        }
        holder.finishRemove()
    }
}
