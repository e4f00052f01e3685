/*
 * Puts a fragment into a container view through a single FragmentManager transaction. Before that,
 * it logs the fragment and container id twice.
 */
package app.storage2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

object FragmentHelper {
    init {
        // Evaluated once when the helper is first loaded; the result is discarded.
        StringDecoder.decode(byteArrayOf(), 24)
    }

    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, i: Int, str: String) {
        DefaultTag.info(
            Base64Decoder.decode(byteArrayOf(), 232),
            Base64Decoder.decode(byteArrayOf(), 153) + fragment + Base64Decoder.decode(byteArrayOf(), 70) + i
        )
        DefaultTag.info(
            Base64Decoder.decode(byteArrayOf(), 204),
            Base64Decoder.decode(byteArrayOf(), 63) + fragment + Base64Decoder.decode(byteArrayOf(), 15) + i
        )

        val beginTransaction = fragmentManager.beginTransaction()
        // A fragment that is already added is only shown, never added again. Otherwise an empty
        // str adds it untagged, and any other str becomes its tag, which findFragmentByTag can
        // later use.
        if (fragment.isAdded) {
            beginTransaction.show(fragment)
        } else if (str.isEmpty()) {
            beginTransaction.add(i, fragment, null)
        } else {
            beginTransaction.add(i, fragment, str)
        }
        // commit only schedules the transaction, which runs later on the main thread rather than
        // before this method returns.
        beginTransaction.commit()
    }
}
