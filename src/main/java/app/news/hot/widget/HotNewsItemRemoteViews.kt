/*
 * Builds the remote views for one hot-news list item from the app's own package.
 */
package app.news.hot.widget

import android.widget.RemoteViews
import app.R
import app.storage2.AppContextHolder

class HotNewsItemRemoteViews : RemoteViews(AppContextHolder.getContext().getPackageName(), R.layout.news_item_hot)
