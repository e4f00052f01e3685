/*
 * Click listener that finishes the given gallery preview activity whenever the bound view is
 * tapped.
 */
package app.gallery.ui

import android.view.View
import app.gallery.GalleryPreviewActivity

/**
 * 点击监听器
 *
 * 功能：点击后关闭 Activity
 */
class ActivityFinishListener(
    private val activity: GalleryPreviewActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
