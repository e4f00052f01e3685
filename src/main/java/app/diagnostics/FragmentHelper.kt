/*
 * Puts a fragment into a container with a single committed transaction, after logging the fragment
 * and container id twice under two tags. A fragment that is already added is only shown. Otherwise
 * it replaces whatever the container holds.
 */
package app.diagnostics

import android.util.Log
import androidx.fragment.app.Fragment
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.fragment.app.FragmentManager

/**
 * Fragment yerleştirme yardımcısı. Fragment zaten eklenmişse yeniden
 * yerleştirmek yerine gösterilir; ardından işlem commit edilir.
 */
internal object FragmentHelper {
    init {
        // Sınıf yüklenirken çözülür; sonuç saklanmaz.
        Base64Decoder.decode(byteArrayOf(), 120)
    }

    fun replaceFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        backStackLabel: String
    ) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 161),
            StringDecoder.decode(byteArrayOf(), 231) + fragment + StringDecoder.decode(byteArrayOf(), 230) + containerId
        )
        Log.i(
            Base64Decoder.decode(byteArrayOf(), 57),
            StringDecoder.decode(byteArrayOf(), 225) + fragment + Base64Decoder.decode(byteArrayOf(), 192) + containerId
        )
        val transaction = manager.beginTransaction()
        // backStackLabel serves only as the fragment tag, and an empty label becomes a null tag;
        // no back-stack entry is added, and commit schedules the transaction rather than running
        // it at once.
        if (fragment.isAdded) transaction.show(fragment)
        else if (backStackLabel.isEmpty()) transaction.replace(containerId, fragment, null)
        else transaction.replace(containerId, fragment, backStackLabel)
        transaction.commit()
    }
}
