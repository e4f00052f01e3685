package com.tz.gg.zz.lock.v.popup

import android.view.View
import app.popup.BasePopup

/** The popup window that [BasePopup] builds; [contentViewListener] hears when apply() has its content view. */
class EasyPopup : BasePopup<EasyPopup>() {

    interface ContentViewListener {
        fun onContentViewReady(view: View, popup: EasyPopup)
    }

    @JvmField
    var contentViewListener: ContentViewListener? = null
}
