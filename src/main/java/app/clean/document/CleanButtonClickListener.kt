/*
 * Handles a click by reading ClickTracker's shared selection, sending an event labelled by the
 * clean model's source type, and then asking the fragment's cleanHelper to show a dialog over that
 * selection. The dialog gets two callbacks. The first sends another event, shows a loading state
 * that touching outside cannot dismiss, and starts a LoadMediaTask. The second only sends an
 * event. Every event label comes from the same mapping on sourceType.
 */
package app.clean.document

import android.view.View
import StringDecryptor.StringDecryptor.StringDecoder
import app.analytics.tracker.EventTracker
import app.codec.base64.Base64Decoder
import app.selection.ClickTracker

class CleanButtonClickListener(val fragment: ImgCleanFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val selectionTracker = ClickTracker.getInstance()
        val selectedItems = selectionTracker.selectedItems
        // With nothing selected the click does nothing: no event is sent and no dialog appears.
        if (selectedItems.isEmpty()) {
            return
        }

        val model = ImgCleanFragment.getCleanModel(fragment)
        val cleanType = model.sourceType
        // sourceType 2 and 4 each get their own label; any other value, for example 3, falls to
        // the else branch.
        EventTracker.sendDetailedEvent(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 245),
            when (cleanType) {
                2 -> StringDecoder.decodeString(byteArrayOf(), 170)
                4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(), 21)
                else -> StringDecoder.decodeString(byteArrayOf(), 87)
            }
        )

        val dialogHelper = fragment.cleanHelper
        // If initData has not yet created cleanHelper, the first event is still sent but no dialog
        // is shown.
        if (dialogHelper != null) {
            dialogHelper.showDialog(
                fragment.requireActivity(),
                selectedItems,
                {
                    val modelInner = ImgCleanFragment.getCleanModel(fragment)
                    val cleanTypeInner = modelInner.sourceType
                    EventTracker.sendDetailedEvent(
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 227),
                        when (cleanTypeInner) {
                            2 -> StringDecoder.decodeString(byteArrayOf(), 170)
                            4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(), 21)
                            else -> StringDecoder.decodeString(byteArrayOf(), 87)
                        }
                    )

                    fragment.showLoading(StringDecoder.decodeString(byteArrayOf(), 84))
                    fragment.setCanceledOnTouchOutside(false)
                    val loadTask = LoadMediaTask(fragment)
                    // The task is stored on the fragment before run(), so the fragment keeps a
                    // handle to it. run() is called directly, not through a Thread or executor.
                    fragment.pendingTask = loadTask
                    loadTask.run()
                },
                {
                    val modelInner = ImgCleanFragment.getCleanModel(fragment)
                    val cleanTypeInner = modelInner.sourceType
                    EventTracker.sendDetailedEvent(
                        StringDecoder.decodeString(byteArrayOf(), 232),
                        when (cleanTypeInner) {
                            2 -> StringDecoder.decodeString(byteArrayOf(), 170)
                            4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(), 21)
                            else -> StringDecoder.decodeString(byteArrayOf(), 87)
                        }
                    )

                },
                StringDecoder.decodeString(byteArrayOf(), 111)
            )
        }
    }
}
