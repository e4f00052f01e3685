/*
 * Counts days since a millisecond timestamp, rounding partial days up; null gives 0.
 */
package app.ui.text2

import app.text.codec.bytes.core.ByteStrings
import StringDecryptor.StringDecryptor.StringDecoder

object DayCounter {
    init {
        StringDecoder.decode(byteArrayOf(), 243)
        StringDecoder.decode(byteArrayOf(), 58)
        ByteStrings.decodeAndDecrypt(byteArrayOf(), 9)
    }

    //return the count of days from a long to now
fun daysSince(target:Long?):Int{
    if(target==null){ return 0 }
    val msSince=System.currentTimeMillis()-target
    // Ceiling: 1 ms ago gives 1, now gives 0, a future target gives 0 or less.
    val dayCount= (msSince.toDouble()/86400000F).let { Math.ceil(it).toInt()}
    return dayCount
}


}
