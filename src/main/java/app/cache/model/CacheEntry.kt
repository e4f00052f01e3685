package app.cache.model

import android.os.Parcel
import android.os.Parcelable
import app.codec.base64.Base64Decoder

/** One file moved to the recycle bin: its MediaStore id, the backed-up copy, when it was made and backed up, and its kind. */
data class CacheEntry(
    val itemId: Long,
    val itemPath: String?,
    val originCreateTime: Long?,
    val itemType: String?,
    val backupTime: Long?,
) : Parcelable {
    val pageId: Long get() = itemId
    val title: String? get() = itemPath
    val name: String? get() = itemPath
    val url: String? get() = itemType
    val updatedAt: Long? get() = backupTime

    // the kind flag GalleryRemover records for an image
    fun matchesUrlPattern(): Boolean = itemType == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 86)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeString(itemPath)
        parcel.writeValue(originCreateTime)
        parcel.writeString(itemType)
        parcel.writeValue(backupTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CacheEntry> {
        override fun createFromParcel(parcel: Parcel) = CacheEntry(
            parcel.readLong(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long?,
        )

        override fun newArray(size: Int): Array<CacheEntry?> = arrayOfNulls(size)
    }
}
