package app.storage2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.codec.base64.Base64Decoder
import app.core.util.logging.api.info
import StringDecryptor.StringDecryptor.StringDecoder

object FragmentHelper {
    init {
        // Evaluated once when the helper is first loaded; the result is discarded.
        StringDecoder.decode(byteArrayOf(), 24)
    }

    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, i: Int, str: String) {
        LogTag.DefaultTag.info(
            Base64Decoder.decode(byteArrayOf(), 232),
            Base64Decoder.decode(byteArrayOf(), 153) + fragment + Base64Decoder.decode(byteArrayOf(), 70) + i
        )
        LogTag.DefaultTag.info(
            Base64Decoder.decode(byteArrayOf(), 204),
            Base64Decoder.decode(byteArrayOf(), 63) + fragment + Base64Decoder.decode(byteArrayOf(), 15) + i
        )

        val beginTransaction = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            beginTransaction.o00OoO0(fragment)
        } else if (str.isEmpty()) {
            beginTransaction.oo0o0ooO(i, fragment, null)
        } else {
            beginTransaction.oo0o0ooO(i, fragment, str)
        }
        beginTransaction.OooO0oo()
    }
}
