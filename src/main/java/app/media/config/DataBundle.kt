/*
 * Holds a numeric type, an optional list of integer ids and three optional strings, and lets
 * Android pass them through a Parcel. A Parcel carries no field names, so writeToParcel and
 * DataBundleCreator.createFromParcel must handle the same fields in the same order.
 */
package app.media.config

import android.os.Parcel
import android.os.Parcelable
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.text.SpanHelper

data class DataBundle(
    val type: Int,
    val ids: List<Int>?,
    val name: String?,
    val tag: String?,
    val note: String?
) : Parcelable {
    class DataBundleCreator : Parcelable.Creator<DataBundle> {
        override fun createFromParcel(source: Parcel): DataBundle {
            val type = source.readInt()
            var ids: ArrayList<Int>? = null
            // A leading int says whether the list exists: 0 leaves ids null, and any other value
            // means a size and that many ints follow.
            if ((source.readInt() != 0)) {
                val size = source.readInt()
                ids = ArrayList(size)
                for (i in 0..<size) {
                    ids.add(source.readInt())
                }
            }
            val name = source.readString()
            val tag = source.readString()
            val note = source.readString()
            return DataBundle(type, ids, name, tag, note)
        }

        override fun newArray(size: Int): Array<DataBundle?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decode(byteArrayOf(), 15)).append(type)
            .append(Base64Decoder.decode(byteArrayOf(), 99)).append(ids)
            .append(StringDecryptor.decrypt(byteArrayOf(), 183)).append(name)
            .append(Base64Decoder.decode(byteArrayOf(), 107)).append(tag)
            .append(Base64Decoder.decode(byteArrayOf(), 147)).append(note)
        return SpanHelper.finish(byteArrayOf(), 127, builder)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        // For ids [4, 7] the parcel gets 1, 2, 4, 7; for an empty list it gets 1, 0; for null it
        // gets just 0, which keeps null and empty apart.
        if (ids != null) {
            dest.writeInt(1)
            dest.writeInt(ids.size)
            for (id in ids) {
                dest.writeInt(id)
            }
        } else dest.writeInt(0)
        dest.writeString(name)
        dest.writeString(tag)
        dest.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataBundle> = DataBundleCreator()
    }
}
