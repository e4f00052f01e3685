package com.tz.gg.zz.lock.v.popup

import android.view.View
import android.view.WindowManager
import app.popup.BasePopup

/** The popup window that [BasePopup] builds; [contentViewListener] hears when apply() has its content view. */
class EasyPopup : BasePopup<EasyPopup>() {

    interface ContentViewListener {
        fun onContentViewReady(view: View, popup: EasyPopup)
    }

    @JvmField
    var contentViewListener: ContentViewListener? = null

    /** Dims the window behind the popup while it shows. */
    @JvmField
    var backgroundDimEnabled = false

    override fun showAtAnchor(anchor: View, vGravity: Int, hGravity: Int) {
        super.showAtAnchor(anchor, vGravity, hGravity)
        if (backgroundDimEnabled) {
            val root = popupWindow.contentView.rootView
            val params = root.layoutParams as WindowManager.LayoutParams
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = 0.4f
            context.getSystemService(WindowManager::class.java).updateViewLayout(root, params)
        }
    }
}
