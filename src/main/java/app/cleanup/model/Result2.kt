/*
 * Wraps one mutable Int whose equality, hash and text form depend only on value; setResult assigns
 * that same field.
 */
package app.cleanup.model

import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

class Result2 {
  var value: Int = 0
  
  fun setResult(i: Int) {
    this.value = i
  }
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Result2) return false
    return value == other.value
  }
  
  /**
   * The result equals value itself, for example 7 hashes to 7, since the starting 0 times 31 adds
   * nothing.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + value.hashCode()
    return result
  }
  
  override fun toString(): String {
    val builder = StringBuilder()
      .append(StringDecoder.decode(byteArrayOf(), 156)).append(null as Any?)
      .append(StringDecoder.decode(byteArrayOf(), 96)).append(value)
    return SpanHelper.finishString(byteArrayOf(44), 5, builder)
  }
}
