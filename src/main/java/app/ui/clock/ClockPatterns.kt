/*
 * Holds three mutable pattern strings, each produced by a decode call at construction, which
 * ClockWidget reads when formatting times.
 */
package app.ui.clock

import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

// DateFormat patterns used by ClockWidget.
class ClockPatterns {

     internal var timePattern: String = StringDecoder.decode(byteArrayOf(), 33)

     internal var datePattern: String = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 46)

     internal var weekdayPattern: String = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 40)

}
