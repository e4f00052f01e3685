/*
 * Holds a small settings record with four serialized fields that Gson maps from short JSON keys
 * and that can be passed between Android components as a Parcelable. Two transient fields are
 * carried by neither form. writeToParcel and ParcelCreator must keep the same field order.
 */
package app.media.config

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
open class AdSettings @JvmOverloads constructor(@field:SerializedName("t") var type: Int = 0, @field:SerializedName("update") var updateTime: Long = 0L, @field:SerializedName("ra") var allowRewards: Boolean = false, @field:SerializedName("iac") var iacEnabled: Boolean = false) : Parcelable {

	/**
	 * Marked transient, so Gson skips it and writeToParcel leaves it out; a copy read from a
	 * parcel starts at 0, and pending starts false.
	 */
	@Transient
	var retryCount = 0

	@Transient
	var pending = false

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// This leading marker must come first, because createFromParcel returns null when it reads
		// 0 here.
		dest.writeInt(1)
		dest.writeInt(type)
		dest.writeLong(updateTime)
		dest.writeInt(if (allowRewards) 1 else 0)
		dest.writeInt(if (iacEnabled) 1 else 0)
	}

	class ParcelCreator : Parcelable.Creator<AdSettings> {
		override fun createFromParcel(source: Parcel): AdSettings? {
			// Kotlin evaluates these arguments left to right, so they are read in the written
			// order: marker, type, updateTime, then the two booleans stored as 1 or 0.
			return if (source.readInt() != 0) AdSettings(source.readInt(), source.readLong(), source.readInt() != 0, source.readInt() != 0) else null
		}

		override fun newArray(size: Int) = arrayOfNulls<AdSettings>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AdSettings> = ParcelCreator()
	}
}
