/*
 * Unchecked exception whose localized message is a decoded prefix followed by the mutable
 * mDetailMessage.
 */
package com.mc.cpyr.guide.config

import StringDecryptor.StringDecryptor.StringDecoder

class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID: Long = 6208777692136933357L
    override fun getLocalizedMessage(): String {
        return StringDecoder.decode(byteArrayOf(), 181) + mDetailMessage
    }
}
