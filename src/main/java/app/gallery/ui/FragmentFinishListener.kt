/*
 * Click listener that calls finish() on the supplied FavoritesHolder whenever the view is clicked.
 */
package app.gallery.ui

import android.view.View
import app.ui.text.FavoritesHolder

/**
 * 点击监听器
 * 功能：点击后关闭 Activity
 */
class FragmentFinishListener(
    private val activity: FavoritesHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
