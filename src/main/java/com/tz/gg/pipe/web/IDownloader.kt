/*
 * Declares an ARouter provider that downloads a URL, plus a value type pairing a download task id
 * with its URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.util.cipher.StringCipher
import app.text.SpanHelper

interface IDownloader: IProvider {

    fun download(url: String)

    class IdUrlPair(@JvmField val taskId: Int, @JvmField val url: String) {

        // Two pairs are equal only when both taskId and url match, which keeps equality consistent
        // with hashCode.
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else if (other !is IdUrlPair || other.taskId != taskId || other.url != url) false
            else true
        }

        override fun hashCode(): Int {
            // For example, taskId 2 with a url hashing to 5 gives 2*31+5 = 67; larger values wrap
            // on overflow.
            return taskId * 31 + url.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringCipher.decode(byteArrayOf(), 170)).append(taskId)
                .append(StringCipher.decode(byteArrayOf(), 4))
                .append(url)
            // The assembled builder goes through SpanHelper.appendDecoded, whose result is the
            // returned text.
            return SpanHelper.appendDecoded(byteArrayOf(50), 27, builder)
        }
    }
}
