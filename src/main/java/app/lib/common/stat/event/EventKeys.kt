package app.lib.common.stat.event

import StringDecryptor.StringDecryptor.StringDecoder

/** The ad-close event names: hidden strings whose bytes the first commit doesn't hold. */
object EventKeys {
    fun adCloseEvent(): String = StringDecoder.decode(byteArrayOf(), 0)
    fun adCloseReportEvent(): String = StringDecoder.decode(byteArrayOf(), 0)
    fun adCloseStatEvent(): String = StringDecoder.decode(byteArrayOf(), 0)
}
