/*
 * Carries a link's url and referrer with mutable metadata fields, and classifies the url by exact
 * match against two fixed decoded strings.
 */
package app.pages.model

import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

class PageLink(
    val url: String,
    val referrer: String
) {
    var pageTitle: String = ""
    var siteName: String = ""
    var imageUrl: String = ""
    var author: String = ""
    var pageDescription: String = ""
    var date: String = ""
    var category: String = StringDecoder.decode(byteArrayOf(), 4)

    fun matchesType(type: Int): Boolean {
        return linkType() == type
    }

    fun linkType(): Int {
        // Returns 1 when url equals the first constant, 2 when it equals the second, and 0 for any
        // other url.
        return if (url == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 178)) 1 else if (url == StringDecoder.decode(byteArrayOf(), 161)) 2 else 0
    }
}
