/*
 * Supplies the rows of a home-screen widget's hot list. The service hands the host a
 * HotListFactory. On onCreate and on each onDataSetChanged, the factory copies the items and index
 * from TelriNexProvider.sharedPayload() into its own fields. getViewAt then builds each row from
 * those fields. A row with an item id shows its rank and id and carries a click intent; a row
 * without one shows an empty message chosen by state.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.image.fragment.FragmentLoaderName
import app.pages.model.PageRecord
import app.R
import app.news.hot.widget.HotNewsItemRemoteViews
import app.util.cipher.StringCipher
import StringDecryptor.StringDecryptor.StringDecoder

class HotListService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // A new factory is made on each call, and each one reads the shared payload itself.
        return HotListFactory(this)
    }

    class HotListFactory(context: Context) : RemoteViewsFactory {

        /**
         * Stays null until the payload is read; getViewAt treats a null list like a missing item.
         */
        var items: List<PageRecord>? = null
        /**
         * Only 1 and 2 pick an empty-row message; any other value leaves the row blank.
         */
        var state = 0

        override fun onCreate() {
            FragmentLoaderName.holder.info(StringDecoder.decode(byteArrayOf(), 12), StringCipher.decode(byteArrayOf(), 32))
            TelriNexProvider.sharedPayload().let {
                state = it.index
                items = it.items
            }
        }

        override fun onDataSetChanged() {
            FragmentLoaderName.holder.info(StringCipher.decode(byteArrayOf(), 199), StringCipher.decode(byteArrayOf(), 192))
            // Reading the payload again here is what lets a data-change notification from the
            // widget manager show fresh items.
            TelriNexProvider.sharedPayload().apply {
                state = this.index
                this@HotListFactory.items = this.items
            }
        }

        override fun onDestroy() {
            FragmentLoaderName.holder.info(StringCipher.decode(byteArrayOf(), 162), StringCipher.decode(byteArrayOf(), 126))
        }

        override fun getCount(): Int {
            // Always eight rows, whatever the list length; positions with no item become empty
            // rows.
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews {
            // getOrNull turns an out-of-range position into null instead of throwing.
            val item = items?.getOrNull(position)
            FragmentLoaderName.holder.info(StringCipher.decode(byteArrayOf(), 77),
                StringCipher.decode(byteArrayOf(), 73) + item)

            val rv = HotNewsItemRemoteViews()
            // For example, position 0 with an id shows "1", a separator and the id, and only the
            // first row shows the keyword view.
            if (!item?.id.isNullOrEmpty()) {
                rv.setViewVisibility(R.id.item_hot_layout, View.VISIBLE)
                rv.setViewVisibility(R.id.item_empty_tv, View.GONE)
                rv.setTextViewText(R.id.item_hot_text_tv, "${position + 1}" + StringCipher.decode(byteArrayOf(), 28) + "${item?.id}")
                rv.setViewVisibility(R.id.item_hot_keyword_tv, if (position == 0) View.VISIBLE else View.GONE)

                // set fillInIntent when all item content is clickable
                val fillInIntent = Intent()
                // The host merges this intent into the collection's pending-intent template, so a
                // click carries this row's id.
                val extras = Bundle()
                extras.putString(StringCipher.decode(byteArrayOf(), 251), item?.id)
                fillInIntent.putExtras(extras)
                rv.setOnClickFillInIntent(R.id.item_hot_layout, fillInIntent)
            } else {
                rv.setViewVisibility(R.id.item_hot_layout, View.GONE)
                rv.setViewVisibility(R.id.item_empty_tv, View.VISIBLE)
                val msg: String = when (state) {
                    1 -> { StringDecoder.decode(
                        byteArrayOf(),
                        5
                    ) }
                    2 -> { StringDecoder.decode(
                        byteArrayOf(),
                        204
                    ) }
                    else -> {
                        ""
                    }
                }
                rv.setTextViewText(R.id.item_empty_tv, msg)
            }
            return rv
        }

        /**
         * Returning null lets the host use its default loading view.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * Positions serve as ids, which fits with hasStableIds returning false.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            // 表明 item 在更改时 id 不变，true 为不变 false 为改变
            return false
        }

        companion object {
            init {
                StringDecoder.decode(
                    byteArrayOf(),
                    1
                )
            }
        }

    }
}
