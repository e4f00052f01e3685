/*
 * Holds one ErrorLogger, created on first access to the object from Base64Decoder output.
 */
package app.cache.pages

import app.codec.base64.Base64Decoder
import app.base.log.ErrorLogger

object Constants {
    val LOGGER = ErrorLogger.create(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 168))
}
