/*
 * Mutable popup settings, defaulting to non-focusable, outside-touchable, full alpha and no
 * offset.
 */
package app.ui.popup

import android.view.View

class PopupConfig {

    var focusable: Boolean = false
    var outsideTouchable: Boolean = true
    var gravity = 0
    var offsetY = 0
    var alpha = 255

    /** 锚点 View */
    var anchorView: View? = null

}
