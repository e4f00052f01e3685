/*
 * Carries a list of element descriptors with a timestamp across a Parcel. writeToParcel writes the
 * count, then each descriptor in list order, then the timestamp. CREATOR reads these back in that
 * same order, so both sides must change together. The count is checked before it is used to
 * allocate the list.
 */
package app.parcel.model

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable

data class ElementBatch(
    val elements: List<ElementDescriptor>,
    val timestamp: Long
) : Parcelable {

    //region Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(elements.size)
        elements.forEach {
            it.writeToParcel(parcel, 0)
        }
        // The timestamp comes after the elements, so the reader must consume every descriptor
        // before its readLong lines up.
        parcel.writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementBatch> = ElementBatchCreator()

        class ElementBatchCreator : Parcelable.Creator<ElementBatch> {

            override fun createFromParcel(parcel: Parcel): ElementBatch {
                return ElementBatch(
                    elements = let {
                        val size = parcel.readInt()
                        // Each descriptor takes several bytes, so a count above the bytes left
                        // cannot be genuine. For example, a size of 1000 with 10 bytes left throws
                        // here instead of allocating.
                        if (size < 0 || size > parcel.dataAvail()) {
                            throw BadParcelableException("Invalid element count: $size")
                        }
                        ArrayList<ElementDescriptor>(size).let {
                            var i = 0
                            while (i < size) {
                                it.add(ElementDescriptor.CREATOR.createFromParcel(parcel))
                                i += 1
                            }
                            it
                        }
                    },
                    timestamp = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ElementBatch?> {
                return arrayOfNulls(size)
            }
        }
    }
    //endregion
}
