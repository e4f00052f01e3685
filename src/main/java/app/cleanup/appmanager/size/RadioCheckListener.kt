/*
 * Handles the sort radio group in the app manager's filter popup. Any check first clears the view
 * model's enabledByName selection. For btnOne or btnTwo, the action string is then matched against
 * decoded constants. A match sends an analytics event and calls sortApps with a code. The popup is
 * dismissed afterwards. Other checked ids only clear the selection and leave the popup open.
 */
package app.cleanup.appmanager.size

import android.widget.RadioGroup
import app.analytics.tracker.EventTracker
import app.cleanup.tools.main.R
import app.codec.base64.Base64Decoder
import app.manager.ui.AppManagerActivity
import app.codec.text.TextDecoder

class RadioCheckListener(
    private val owner: AppManagerActivity,
    private val action: String,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val selectItem = owner.viewModel.enabledByName
        // The selection is cleared for every checkedId, so items checked under the old order never
        // carry over into the re-sorted list.
        selectItem?.clear()

        if (checkedId == R.id.btnOne) {
            // If action matches none of the three constants, no event is sent and no sort runs,
            // but the popup below is still dismissed.
            when (action) {
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 201) -> {
                    val sortType =
                        TextDecoder.decode(byteArrayOf(), 242)
                    EventTracker.sendEventByKey(sortType)
                    // For the same three action slots, btnOne passes codes 3, 1 and 5, and btnTwo
                    // passes 4, 2 and 6.
                    owner.viewModel.sortApps(3, true)
                }
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 63) -> {
                    val sortType =
                        TextDecoder.decode(byteArrayOf(), 55)
                    EventTracker.sendEventByKey(sortType)

                    owner.viewModel.sortApps(1, true)
                }
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 87) -> {
                    val sortType =
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 11)
                    EventTracker.sendEventByKey(sortType)

                    owner.viewModel.sortApps(5, true)
                }
            }
            // Dismissing comes after sortApps, so the popup closes only once the new order has
            // been requested; a null popupWindow is skipped.
            owner.popupWindow?.dismiss()
        } else if (checkedId == R.id.btnTwo) {
            when (action) {
                TextDecoder.decode(byteArrayOf(), 134) -> {
                    val sortType =
                        TextDecoder.decode(byteArrayOf(), 248)
                    EventTracker.sendEventByKey(sortType)

                    owner.viewModel.sortApps(4, true)
                }
                TextDecoder.decode(byteArrayOf(), 37) -> {
                    val sortType =
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 2)
                    EventTracker.sendEventByKey(sortType)

                    owner.viewModel.sortApps(2, true)
                }
                TextDecoder.decode(byteArrayOf(), 101) -> {
                    val sortType =
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 156)
                    EventTracker.sendEventByKey(sortType)

                    owner.viewModel.sortApps(6, true)
                }
            }
            owner.popupWindow?.dismiss()
        }
    }
}
