/*
 * Holds one media entry's metadata and passes it between Android components as a Parcelable. The
 * two MIME prefix checks back isImage and isVideo. writeToParcel and createFromParcel must handle
 * the fields in exactly the same order, because a parcel is read back by position. A new field has
 * to be added at the same place in both methods.
 */
package app.gallery.model

import android.os.Parcel
import android.os.Parcelable
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Every field except dateAdded is nullable. The string defaults are empty, except thumbnail, which
 * defaults to null.
 */
data class BucketItem(
    val id: Long? = 0,
    val name: String? = "",
    val path: String? = "",
    val size: Long? = 0,
    val mimeType: String? = "",
    val dateAdded: Long = 0,
    val bucketName: String? = "",
    val bucketId: String? = "",
    val uri: String? = "",
    val thumbnail: String? = null,
) : Parcelable {
    // Both checks compare the MIME type against an encoded prefix
    fun hasPrimaryMimeType(): Boolean = mimeType?.startsWith(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 68)) == true

    fun hasSecondaryMimeType(): Boolean = mimeType?.startsWith(StringDecoder.decode(byteArrayOf(), 73)) == true

    fun isImage(): Boolean = hasPrimaryMimeType()

    fun isVideo(): Boolean = hasSecondaryMimeType()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id and size go through writeValue because it can record a null as well as a value, which
        // writeLong cannot do for a nullable Long.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeValue(size)
        parcel.writeString(mimeType)
        parcel.writeLong(dateAdded)
        parcel.writeString(bucketName)
        parcel.writeString(bucketId)
        parcel.writeString(uri)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BucketItem> {
        override fun createFromParcel(parcel: Parcel): BucketItem {
            return BucketItem(
                id = parcel.readValue(Long::class.java.classLoader) as? Long,
                name = parcel.readString(),
                path = parcel.readString(),
                size = parcel.readValue(Long::class.java.classLoader) as? Long,
                mimeType = parcel.readString(),
                dateAdded = parcel.readLong(),
                bucketName = parcel.readString(),
                bucketId = parcel.readString(),
                uri = parcel.readString(),
                thumbnail = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BucketItem?> = arrayOfNulls(size)
    }
}
