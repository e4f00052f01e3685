/*
 * Describes one element and flattens it to a Parcel field by field: an int, three strings, then an
 * int. createFromParcel reads them in that exact order. ElementBatch relies on this to read
 * descriptors back to back from one Parcel.
 */
package app.parcel.model

import android.os.Parcel
import android.os.Parcelable

data class ElementDescriptor(
    val type: Int, val label: String, val name: String = "", var value: String = "", var count: Int = 0) : Parcelable {

    //region Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(label)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementDescriptor> = ElementCreator()

        class ElementCreator : Parcelable.Creator<ElementDescriptor> {

            // The writer never writes a null string, but a parcel holding a null at one of these
            // positions fails here with a NullPointerException.
            override fun createFromParcel(parcel: Parcel): ElementDescriptor {
                return ElementDescriptor(
                    type = parcel.readInt(),
                    label = parcel.readString()!!,
                    name = parcel.readString()!!,
                    value = parcel.readString()!!,
                    count = parcel.readInt())
            }

            override fun newArray(size: Int): Array<ElementDescriptor?> {
                return arrayOfNulls(size)
            }
        }
    }
    //endregion
}
