/*
 * Holds three strings, each empty by default, compared by value across all three.
 */
package app.launch.params

import app.text.SpanHelper
import app.codec.text.TextDecoder
import StringDecryptor.StringDecryptor.StringDecoder

class LaunchParams {
    @JvmField
    var appId: String = ""
    @JvmField
    var appKey: String = ""
    @JvmField
    var appSecret: String = ""

    constructor()

    constructor(appId: String, appKey: String, appSecret: String) {
        this.appId = appId
        this.appKey = appKey
        this.appSecret = appSecret
    }

    /**
     * Identity returns true at once; otherwise it is equal only to another LaunchParams whose
     * three fields all match.
     */
    override fun equals(other: Any?): Boolean = this === other || other is LaunchParams
            && appId == other.appId
            && appKey == other.appKey
            && appSecret == other.appSecret

    /**
     * Folds the three hashes with multiplier 31, consistent with equals; for example, hashes 97,
     * 98 and 99 give 96354.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + appKey.hashCode()
        result = 31 * result + appSecret.hashCode()
        return result
    }

    /**
     * Appends each field after its decoded label, then returns what SpanHelper.decodeWith produces
     * from the builder.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(TextDecoder.decode(byteArrayOf(), 198)).append(appId)
        sb.append(TextDecoder.decode(byteArrayOf(), 84)).append(appKey)
        sb.append(StringDecoder.decode(byteArrayOf(), 35)).append(appSecret)
        return SpanHelper.decodeWith(byteArrayOf(-72), 145, sb)
    }
}
