/*
 * Handles a tap that asks to delete the items currently selected in the shared ClickTracker. An
 * empty selection ends the handler with nothing shown. Otherwise it logs an event tagged by the
 * model's source type and opens a confirmation dialog. Confirming deletes each item through the
 * fragment and shrinks the model's category. It then clears those items from the selection and
 * republishes it. Cancelling only logs an event.
 */
package app.clean.document

import android.text.SpannableStringBuilder
import android.view.View
import app.ads.cache.EventBroadcaster
import app.analytics.tracker.EventTracker
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.media.model.MediaItem
import app.ref.key.TypedRef
import app.selection.ClickTracker
import com.vellafen.module.widget.dialog.NormalDialogFragment
import oo0o00O0.oO0oOOoO.oooOOo0
import org.greenrobot.eventbus.EventBus

class ConfirmDeleteListener internal constructor(val fragm: DocumentCleanFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val items = ClickTracker.instance.selectedItems
        // An empty selection sends no event and opens no dialog.
        if (items.isEmpty()) return
        // Source type 4 and source type 2 each pick their own label. Any other value, including 0,
        // falls through to the third label.
        val eventType =
            if (fragm.mModel.sourceType == 4) Base64Decoder.decodeAndDecrypt(
                byteArrayOf(),
                21
            ) else if (fragm.mModel.sourceType == 2) oooOOo0.oo0ooO0(
                byteArrayOf(),
                170
            ) else oooOOo0.oo0ooO0(byteArrayOf(), 87)
        val dataParams = HashMap<String, String>()
        dataParams.put(oooOOo0.oo0ooO0(byteArrayOf(), 18), eventType)
        SpanHelper.sendEvent(byteArrayOf(), 27, EventBroadcaster.instance, dataParams)
        // requireActivity throws if the fragment is not attached, so this must run while the
        // fragment is in an activity.
        val activity = fragm.requireActivity()
        val textWrapper = SpannableStringBuilder()
        textWrapper.append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 71))
        val dialog = NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(),
                    246
                ),
                textWrapper,
                oooOOo0.oo0ooO0(byteArrayOf(), 74),
                Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(),
                    45
                ), {
                    // The confirm event uses the same three-way source-type label as the click
                    // event above.
                    EventTracker.sendEventWithValueAndKey(
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 8),
                        if (fragm.mModel.sourceType == 4) Base64Decoder.decodeAndDecrypt(
                            byteArrayOf(),
                            21
                        ) else if (fragm.mModel.sourceType == 2) oooOOo0.oo0ooO0(
                            byteArrayOf(),
                            170
                        ) else oooOOo0.oo0ooO0(byteArrayOf(), 87)
                    )
                    // The items list is taken at click time, before the dialog shows. Items
                    // selected while the dialog is open are not part of this loop.
                    for (it in items) {
                        fragm.delete(it)
                        // Only items still among the category's children are subtracted. This
                        // stops an item that was already removed, or is listed twice, from being
                        // counted again.
                        if (fragm.mModel.category?.children?.contains(it) == true) {
                            (fragm.mModel.category?.children as MutableList<MediaItem>).remove(
                                it
                            )
                            // The category timestamp is reduced by each removed item's size. For
                            // example, 500 minus an item size of 120 leaves 380. The !! throws if
                            // the category or its timestamp is null.
                            fragm.mModel.category?.timestamp =
                                fragm.mModel.category?.timestamp!! - it.size
                            // Republishing the category lets cleanState observers see each change
                            // as soon as it happens.
                            fragm.mModel.cleanState.setValue(fragm.mModel.category)
                        }
                        // This event is posted once per deleted item, whether or not the item was
                        // in the children. It throws if the category is null.
                        EventBus.getDefault()
                            .post(TypedRef(4, fragm.mModel.category!!))
                    }
                    // Selected items are removed only after every delete has run. Setting the live
                    // data then notifies selection observers of the reduced list.
                    ClickTracker.instance.selectedItems.removeAll(items)
                    ClickTracker.instance.selectedLiveData.setValue(ClickTracker.instance.selectedItems)
                },
                {
                    // Cancelling only logs an event and leaves the selection untouched.
                    EventTracker.sendEventWithValueAndKey(
                        oooOOo0.oo0ooO0(byteArrayOf(), 130),
                        if (fragm.mModel.sourceType == 4) Base64Decoder.decodeAndDecrypt(
                            byteArrayOf(),
                            21
                        ) else if (fragm.mModel.sourceType == 2) oooOOo0.oo0ooO0(
                            byteArrayOf(),
                            170
                        ) else oooOOo0.oo0ooO0(byteArrayOf(), 87)
                    )
                }
            )
        )
        dialog.show(
            activity.supportFragmentManager, Base64Decoder.decodeAndDecrypt(
                byteArrayOf(),
                132
            )
        )
    }

}
