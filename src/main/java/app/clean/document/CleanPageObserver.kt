/*
 * Reacts to each change by reloading the page's item list from its model's category and switching
 * the page between an empty state and its content and bottom views. When the list is empty, the
 * page's media type picks which timed analytics event, empty message and empty icon to show, with
 * a tag chosen from the model's sourceType. Regrouping by time for the first argument id runs
 * after every change, whether or not the list is empty.
 */
package app.clean.document

import androidx.core.view.isVisible
import app.analytics.tracker.EventTracker
import app.codec.base64.Base64Decoder
import app.context.getResources2 as getAppResources
import app.media.model.Category
import app.ui.R
import androidx.lifecycle.Observer

class CleanPageObserver(val page: CyleLorFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast throws ClassCastException for any non-null value that is not a Category; after
        // it, the list is read from the model rather than from value.
        value as Category?
        page.mediaItems = page.mModel.category?.children
        // A null children list and an empty one both lead to the empty state.
        if (page.mediaItems.isNullOrEmpty()) {
            // If mediaType matches neither branch, no event is sent and no text or icon is set,
            // but the empty view is still shown below.
            when (page.mediaType) {
                StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),114) -> {
                    // sourceType 2 and 4 each pick their own tag, and every other value falls to
                    // the else tag; the same mapping appears in the other branch.
                    val tag = when (page.mModel.sourceType) {
                        2 -> StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),170)
                        4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(),21)
                        else -> StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),87)
                    }
                    EventTracker.sendTimedEvent(StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),24),tag)
                    page.mBinding.emptyText.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(),49)
                    page.mBinding.emptyIcon.background = getAppResources().getDrawable(
                        R.drawable.cleanup_video_recycle_empty,null
                    )
                }
                Base64Decoder.decodeAndDecrypt(byteArrayOf(),189) -> {
                    val tag = when (page.mModel.sourceType) {
                        2 -> StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),170)
                        4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(),21)
                        else -> StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),87)
                    }
                    EventTracker.sendTimedEvent(StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),79),tag)
                    page.mBinding.emptyText.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(),139)
                    page.mBinding.emptyIcon.background = getAppResources().getDrawable(
                        R.drawable.cleanup_images_recycle_empty,null
                    )
                }
            }
            // All three flags are set in both branches, so the empty view and the content with its
            // bottom bar are never shown together.
            page.mBinding.emptyView.isVisible = true
            page.mBinding.contentView.isVisible = false
            page.mBinding.bottomView.isVisible = false
        } else {
            page.mBinding.emptyView.isVisible = false
            page.mBinding.contentView.isVisible = true
            page.mBinding.bottomView.isVisible = true
        }
        // Indexing argIds[0] throws if argIds is empty, and it runs on both the empty and the
        // non-empty path.
        page.regroupByTime(page.argIds[0])
    }
}
