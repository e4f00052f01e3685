/*
 * Keeps the fragment's document list in step with the view model's current category, then switches
 * the visible views and reapplies the filter. When the category has no children, or there is no
 * category, it logs an analytics event keyed by the source type and shows the loading view;
 * otherwise it shows the content. Every change ends with a filter call driven by the fragment's
 * first id.
 */
package app.clean.document

import android.view.View
import app.analytics.tracker.EventTracker
import app.clean.media.CyleLorViewModel
import app.codec.bytes.string.decode.ByteStringDecoder
import com.app.cleanup.databinding.FragmentDocumentSortCleanBinding as FragmentDocumentSortBinding
import app.media.model.Category
import androidx.lifecycle.Observer
import StringDecryptor.StringDecryptor.StringDecoder

class CleanStateObserver(
    private val owner: DocumentSortFragment,
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // A non-null value that is not a Category throws ClassCastException here; the value itself
        // is not used afterwards, because the documents are read from the view model.
        o as Category?

        (owner.mModel as CyleLorViewModel).category.let { owner.documents = it?.children }

        if (owner.documents.isNullOrEmpty()) {

            EventTracker.sendEventWithValueAndKey(
                StringDecoder.decode(byteArrayOf(), 65),
                when ((owner.mModel as CyleLorViewModel).sourceType) {
                    2 -> StringDecoder.decode(byteArrayOf(), 170)

                    4 -> ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 21)

                    else -> StringDecoder.decode(byteArrayOf(), 87)
                }
            )

            (owner.mBinding as FragmentDocumentSortBinding).loadingView.visibility = View.VISIBLE
            (owner.mBinding as FragmentDocumentSortBinding).contentView.visibility = View.GONE
            (owner.mBinding as FragmentDocumentSortBinding).errorView.visibility = View.GONE
        } else {

            (owner.mBinding as FragmentDocumentSortBinding).loadingView.visibility = View.GONE
            (owner.mBinding as FragmentDocumentSortBinding).contentView.visibility = View.VISIBLE
            (owner.mBinding as FragmentDocumentSortBinding).errorView.visibility = View.VISIBLE
        }

        // This runs in both branches, so ids must be non-empty and its first element must be a
        // Number whenever the observer fires.
        val tagPosition = (owner.ids[0] as Number).toInt()
        owner.applyFilter(tagPosition)
    }
}
