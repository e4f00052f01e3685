/*
 * Holds an immutable key/value string pair that compares by both strings and travels through an
 * Android Parcel, written and read as key then value.
 */
package app.pages.model

import android.os.Parcel
import android.os.Parcelable
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

class NamePair(
    val key: String,
    val value: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamePair) return false

        // Two pairs are equal only when both key and value match, which keeps equals consistent
        // with hashCode below.
        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return SpanHelper.appendAndBuild(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 218)).append(key).append(StringDecoder.decode(byteArrayOf(), 67)), value, ')')
    }

    // 实现 Parcelable 接口
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: key first, then value.
        dest.writeString(key)
        dest.writeString(value)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<NamePair> {
        override fun createFromParcel(parcel: Parcel): NamePair {
            // The !! assertions throw if either string is read back as null.
            return NamePair(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NamePair?> {
            return arrayOfNulls(size)
        }
    }
}
