/*
 * FileUtils implementation that builds a TabItemView for a tab, copying the TabItem's icon
 * resource and label.
 */
package app.tabs.ui.factory

import android.content.Context
import app.ui.tabs.TabItem
import app.media.model.FileUtils

class TabViewFactory<T, O, P, R> : FileUtils {
  /**
   * param2 is ignored; param1 must be a Context and param3 a TabItem, otherwise the casts throw.
   */
  override fun create(param1: Any?, param2: Any?, param3: Any?): Any? {
    val args = object {
      val context = param1 as Context
      val tab = param3 as TabItem
    }
    return TabItemView(args.context).apply {
      mResId = args.tab.iconRes
      mName = args.tab.label
    }
  }

  companion object {
    val instance = TabViewFactory<Any, Any, Any, Any>()
  }
}
