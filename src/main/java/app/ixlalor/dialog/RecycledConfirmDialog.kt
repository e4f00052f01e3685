/*
 * Shows a dialog asking the user to confirm deleting a list of cache entries, built from a
 * data-bound layout. The caller sets a listener with setListener and passes the entries and a kind
 * string with updateItems before the view is created, because createBinding reads them only once.
 * createBinding shows the header or the footer depending on kind, takes a unit and an asset name
 * from the first entry's url, fills the texts with colored spans and starts an ad load into the ad
 * container. Confirm and cancel report to the listener and then dismiss.
 */
package app.ixlalor.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ad.action.AdLoaderImpl
import app.ad.container.HostFactory
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.ixlalor.cleanup.ad.AdCallback
import app.cache.model.CacheEntry
import app.ui.detail.RecycledConfirmBinding
import app.ui.text2.SpanFormatter
import app.base.common.lib.dialog.BaseBindingDialog
import app.ui.drawable.GuideBackgroundDrawable
import app.util.cipher.StringCipher.decrypt
import StringDecryptor.StringDecryptor.StringDecoder.decode

class RecycledConfirmDialog : BaseBindingDialog() {

    /**
     * Assigned in createBinding, so reading it before the view exists throws.
     */
    private lateinit var binding: RecycledConfirmBinding
    private var listener: Listener? = null
    /**
     * Holds its own copy of the entries; only the size and the first entry's url are read.
     */
    private val items = mutableListOf<CacheEntry>()
    private var kind: String = ""

    companion object {
        init {
            decrypt(byteArrayOf(), 189)
            decrypt(byteArrayOf(), 11)
        }
    }

    interface Listener {
        fun delete()
        fun onCancel()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Replaces any earlier entries; calls after createBinding change nothing on screen, since the
     * texts are set only there.
     */
    fun updateItems(items: List<CacheEntry>, kind: String) {
        this.kind = kind
        this.items.clear()
        this.items.addAll(items)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.cleanupx_dialog_recycled_confirm,
            container,
            false
        )

        // If kind matches neither case, both layouts keep the visibility set in the layout file.
        when (kind) {
            decrypt(byteArrayOf(), 12) -> {
                binding.headerLayout.visibility = View.VISIBLE
                binding.footerLayout.visibility = View.GONE
            }

            decode(byteArrayOf(), 221) -> {
                binding.footerLayout.visibility = View.VISIBLE
                binding.headerLayout.visibility = View.GONE
            }
        }

        // Unlike cancel, closing never notifies the listener.
        binding.closeButton.setOnClickListener(DismissClickListener(this))

        binding.confirmButton.setOnClickListener {
            listener?.delete()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        val count = items.size
        // An empty list gives an empty url; otherwise the first entry's url must be non-null.
        val url = if (items.isEmpty()) "" else items[0].url!!
        val unit = if (url.contains(decode(byteArrayOf(), 229))) {
            decrypt(byteArrayOf(), 113)
        } else {
            decode(byteArrayOf(), 28)
        }

        val assetName = when {
            url.contains(decrypt(byteArrayOf(), 222)) -> decrypt(byteArrayOf(), 58)

            else -> decode(byteArrayOf(), 206)
        }
        binding.countText.text =
            "$assetName${decode(byteArrayOf(), 161)}"
        binding.warningText.text = "${decode(byteArrayOf(), 160)}$assetName"
        val span = SpanFormatter()
        // With three entries this is 3 followed by the unit, and the same span goes into both
        // detail and summary.
        val countText = span.colorText("$count$unit", Color.parseColor(decrypt(byteArrayOf(), 133)))
        val detail = SpannableStringBuilder()
        detail.append(decode(byteArrayOf(), 78)).append(countText)
            .append(span.colorText(decode(byteArrayOf(), 152), Color.parseColor(decrypt(byteArrayOf(), 96))))

        val summary = SpannableStringBuilder()
        summary.append(countText)
            .append(span.colorText(decrypt(byteArrayOf(), 49), Color.parseColor(decrypt(byteArrayOf(), 3))))

        binding.detailText.text = detail
        binding.summaryText.text = summary

        AdLoaderImpl.getInstance().loadAd(
            decode(byteArrayOf(), 6),
            HostFactory.createHost(binding.adContainer),
            this,
            callback = AdCallback()
        )

        return binding
    }

    override fun getBackgroundDrawable(): Drawable? {
        return GuideBackgroundDrawable(requireContext(), 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
