/*
 * Holds mutable page metadata that toString renders as a labelled field list. Parcelling keeps
 * none of these fields, so a record read from a Parcel always has only default values.
 */
package app.pages.model

import android.os.Parcel
import android.os.Parcelable
import app.codec.base64.Base64Decoder
import app.media.model.ResultCallback
import StringDecryptor.StringDecryptor.StringDecoder

class PageRecord : Parcelable {
    var type: Int = 0
    var title: String? = null
    var url: String? = null
    var id: String? = null
    var label: String? = null
    var author: String? = null
    var date: String? = null
    var source: String? = null
    var tags: List<String>? = null
    var expanded: Boolean = false
    @Transient
    var viewBundle: ResultCallback<ViewBundle>? = null
    var extra: String? = null
    var visible: Boolean = false
    var separator: String = StringDecoder.decode(byteArrayOf(), 97)

    override fun toString(): String {
        // Joins decoded label pieces with type, label, date, source, url, tags and extra; title,
        // id, author, expanded, visible, viewBundle and separator are left out.
        return StringDecoder.decode(byteArrayOf(), 114) + type + StringDecoder.decode(byteArrayOf(), 64) + label + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 178) + date + StringDecoder.decode(byteArrayOf(), 110) + source + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 230) + url + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 24) + tags + StringDecoder.decode(byteArrayOf(), 169) + extra + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is parcelled; the fields are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageRecord> = object : Parcelable.Creator<PageRecord> {
            override fun createFromParcel(parcel: Parcel): PageRecord {
                // The marker int is read so the parcel position moves past exactly what
                // writeToParcel wrote; its value is ignored and a fresh default record is
                // returned.
                parcel.readInt()
                return PageRecord()
            }

            override fun newArray(size: Int): Array<PageRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
