package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.media.model.BiCallback
import app.db.dao2.Token
import app.fingerprint.prompt.ui.FingerprintDialogFragment
import app.news.BasePopup
import app.cache.pages.DrawableIds
import app.util.concat.core.helper.StringTemplates
import app.util.text.codec.impl.ByteCodec
import StringDecryptor.StringDecryptor.StringDecoder

class WifiDisconnectTip : BasePopup() {
    override val imageRes: Int get() = DrawableIds.news_tp_pop_wifi_disconnect

    override fun createToken(): Token {
        val title = StringDecoder.decode(byteArrayOf(), 90)
        val desc = ByteCodec.decodeAndDecrypt(byteArrayOf(), 150)
        val hint = StringDecoder.decode(byteArrayOf(), 206)
        val alert = ByteCodec.decodeAndDecrypt(byteArrayOf(), 44)
        val extra = StringDecoder.decode(byteArrayOf(), 92)
        val highlight = ByteCodec.decodeAndDecrypt(byteArrayOf(), 129)
        val text = SpannableString(StringTemplates.concat(extra, highlight))
        val color = Color.parseColor(ByteCodec.decodeAndDecrypt(byteArrayOf(), 189))
        // Colour only the highlighted tail that follows the leading text
        text.setSpan(ForegroundColorSpan(color), extra.length, extra.length + highlight.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return Token(
            0x02,
            title,
            desc,
            "",
            hint,
            alert,
            text,
            "",
            ""
        ).also { it.index = 26 }
    }

    override fun isOverLimit(repository: Any?): Boolean = true

    override fun createFragment(onClick: BiCallback<Fragment, Boolean>): Fragment {
        return FingerprintDialogFragment.newInstance(FragmentCallback<Any, Any>(onClick))
    }

    // Forwards the fragment to the wrapped callback, always reporting false
    class FragmentCallback<T, O>(
        private val callback: BiCallback<Fragment, Boolean>
    ) : BiCallback<Fragment, Boolean> {
        override fun accept(fragment: Fragment, data: Boolean) {
            callback.accept(fragment, false)
        }
    }
}
