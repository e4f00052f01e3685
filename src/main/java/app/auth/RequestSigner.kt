/*
 * Builds signed query strings for requests. sign sorts the parameters, joins a filtered copy with
 * a fixed decoded string and the app id, and hashes that text with MD5. The hex digest is appended
 * as one more parameter, and the full unfiltered list is returned Base64Url-encoded. createClient
 * supplies the tagged logger each stage writes to.
 */
package app.auth

import android.provider.Settings
import app.ads.cache.AppProxy
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    /**
     * Returns a newly tagged logger on each call, decrypting the tag every time.
     */
    fun createClient(): ErrorLogger.ScopedLog {
        val f180 = byteArrayOf('%'.code.toByte(), 72, 4, (-83).toByte(), (-114).toByte(), 88, (-8).toByte(), (-55).toByte(), (-119).toByte(), 38, 29, (-95).toByte())
        return ErrorLogger.tagged(StringDecryptor.decrypt(f180, 180))
    }

    /**
     * Mutates params in place: the list is reordered and gains the signature pair, and the caller
     * sees both changes.
     */
    fun sign(params: MutableList<Pair<String, String>?>): String {
        // null entries are sorted to the end
        params.sortWith(compareBy(nullsLast()) { it?.first })
        // Sorting first makes the signature independent of the order in which entries were added.
        val paramStr = buildQuery(params, true)
        // The signed text is the filtered query, then a fixed decoded string, then the app id.
        val signBase = buildString {
            append(paramStr)
            append(
                Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(
                        0x56, 0x5f, 0x55, 0x34, 0x72, 0x74, 0x30, 0x58,
                        0x68, 0x56, 0x6a, 0x40, 0x25, 0x5f, 0x73, 0x61, 123
                    ), 92
                )
            )
            append(AppProxy.getInstance().getAppInfo().appId)
        }
        createClient().log(
            StringDecryptor.decrypt(
                byteArrayOf(
                    116, 74, 34, 120, 51,
                    26, 1, 9, 30, 45, 1, 25, 48, 29, 121
                ), 107
            ) + signBase
        )
        // This is the lowercase hex MD5 of the UTF-8 bytes; a list built from collectDeviceInfo
        // carries a timestamp, so its digest changes per call.
        val md5Hex = signBase.encodeUtf8().md5().hex()
        params.add(Pair(Base64Decoder.decodeAndDecrypt(byteArrayOf(-118, -11, -57, -32, -121), 255), md5Hex))
        // Unfiltered, so entries dropped from the signed text still appear in the returned string.
        val finalParams = buildQuery(params, analytics = false)
        createClient().log(
            Base64Decoder.decodeAndDecrypt(
                byteArrayOf(96, -110, 75, 7, -55, 69, 107, -71, 30, -108, 63, 96, -99, -28, 81, -24, -26),
                183
            ) + finalParams
        )
        return finalParams.encodeUtf8().base64Url()
    }

    /**
     * With analytics true, entries with an empty value or the hidden excluded key are dropped;
     * with false the list is used as is. Each entry must be non-null, because both paths
     * dereference it with !!.
     */
    fun buildQuery(
        params: MutableList<Pair<String, String>?>,
        analytics: Boolean
    ): String = (if (!analytics) params else params.filter { arg: Pair<String, String>? ->
        !arg!!.second.isNullOrEmpty() && arg.first != run {
            val bs = byteArrayOf(
                5, -40, -10, -115, -47, -29, 98
            )
            // undo the chained XOR that hides the excluded key
            for (i in 6 downTo 1) {
                // The descending order matters: each byte is XORed with its predecessor while that
                // predecessor is still in stored form, so index 6 uses the original byte at index
                // 5.
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // Index 0 has no predecessor, so it is unmasked with a fixed value instead.
            bs[0] = (78 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }).joinToString(
        separator = Base64Decoder.decodeAndDecrypt(
            byteArrayOf(49, 64, 19, -87, 84, -108, -62, -84, -88, -58, 37, -10), 96
        )
    ) { it: Pair<String, String>? -> "${it!!.first}=${it.second}" }

    /**
     * Returns nine pairs in a fixed order: details from AppProxy, one constant value, the current
     * time in milliseconds and a Settings.Secure string.
     */
    fun collectDeviceInfo(): List<Pair<String, String>?> = listOf(
        Pair(
            StringDecryptor.decrypt(byteArrayOf(-6, 40, 55, -19, 93, -84, -21, 17, 77, -8, -88, -106, -21, -55), 195),
            AppProxy.getInstance().getAppId()
        ),
        Pair(
            StringDecryptor.decrypt(byteArrayOf(-46, 13, -60, -110, -29, -22, -91, -38, -18, -37, 45, -85, -77, -3), 146),
            AppProxy.getInstance().getDeviceInfo()
        ),
        Pair(
            StringDecryptor.decrypt(byteArrayOf(44, 82), 3),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(-78, 112, 34, 27, -65, -68, -76, -69, -105, 24, -15, 55), 132)
        ),
        Pair(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(-20, -33, -32, 7, -28, -88, 106, 114, -119, -58), 224),
            System.currentTimeMillis().toString()
        ),
        Pair(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(-65, -86, -116, -17, 38, 85, 126), 106),
            AppProxy.getInstance().getChannel()
        ),
        Pair(
            Base64Decoder.decodeAndDecrypt(
                byteArrayOf(
                    -80, -31, -108, 90, -87, -6, -116, 103, -3, 8, -14, -6,
                    27, -34, 26
                ), 167
            ), AppProxy.getInstance().getBuildType()
        ),
        Pair(
            StringDecryptor.decrypt(byteArrayOf(-122, -5, 2, -14), 16),
            AppProxy.getInstance().getAppKey()
        ),
        Pair(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(118, -79, 108, 97, -99, -58, -23), 90),
            AppProxy.getInstance().getProcessName()
        ),
        Pair(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(2, -46, 102, 66, 16), 237),
            Settings.Secure.getString(
                AppComponentHolder.baseAppComponent.context().contentResolver,
                Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(-108, -16, -127, 81, -70, -39, 79, -45, -15, -70, 110, 24, 91, -6), 246
                )
            )
        )
    )
}
