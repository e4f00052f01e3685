/*
 * Carries two non-null strings across a Parcel: they are written first then second, and CREATOR
 * reads them back for the Android framework.
 */
package app.media.config

import android.os.Parcel
import android.os.Parcelable
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.text.SpanHelper

data class LabelPair(val first: String, val second: String) : Parcelable {
    class LabelPairCreator : Parcelable.Creator<LabelPair> {
        /**
         * Reads must follow the write order in writeToParcel. The !! assertions throw
         * NullPointerException if the parcel holds a null string in either position.
         */
        override fun createFromParcel(source: Parcel): LabelPair = LabelPair(
            source.readString()!!, source.readString()!!
        )

        override fun newArray(size: Int): Array<LabelPair?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecryptor.decrypt(byteArrayOf(), 148))
            .append(first).append(Base64Decoder.decode(byteArrayOf(), 93))
            .append(second)
        return SpanHelper.finishShort(byteArrayOf(47), 6, builder)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(second)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelPair> = LabelPairCreator()
    }
}
