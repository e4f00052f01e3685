/*
 * When a popup closes, it resets one tab icon on AppManagerActivity to app_manager_pop_up, picking
 * tab 0 or 1 by which of two decoded type strings it was built with.
 */
package app.cleanup.appmanager.size

import android.widget.PopupWindow
import app.cleanup.appmanager.R
import app.codec.base64.Base64Decoder
import app.manager.ui.AppManagerActivity
import StringDecryptor.StringDecryptor.StringDecoder

class PopupDismissListener constructor(
    private val view: AppManagerActivity, private val popupType: String
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // Branches are tried in order and the first match wins; a popupType matching neither
        // leaves both icons unchanged.
        when (popupType) {
            StringDecoder.decode(byteArrayOf(), 12) ->
                view.applyTabIcon(R.drawable.app_manager_pop_up, 0)
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 18) ->
                view.applyTabIcon(R.drawable.app_manager_pop_up, 1)
        }
    }
}
