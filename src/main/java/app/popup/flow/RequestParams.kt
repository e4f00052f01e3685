package app.popup.flow

import android.os.Parcel
import android.os.Parcelable

/**
 * What a plaque ad page is given: the ad names of its four steps ([host], [path], [query], [token]), where it was
 * opened from ([title]), its flow key ([label]) and the flow's event values ([extras]).
 */
class RequestParams(val timeout: Int, val closed: Boolean) : Parcelable {
    var host: String? = null
    var path: String? = null
    var query: String? = null
    var token: String? = null
    var title: String? = null
    var label: String? = null
    var extras: Map<String, String> = emptyMap()
    var enabled: Boolean = false

    /** The values each of the page's events is reported with. */
    fun buildParams(): Map<String, String> = extras

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(timeout)
        dest.writeInt(if (closed) 1 else 0)
        dest.writeString(host)
        dest.writeString(path)
        dest.writeString(query)
        dest.writeString(token)
        dest.writeString(title)
        dest.writeString(label)
        dest.writeMap(extras)
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RequestParams> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel) = RequestParams(source.readInt(), source.readInt() == 1).apply {
            host = source.readString()
            path = source.readString()
            query = source.readString()
            token = source.readString()
            title = source.readString()
            label = source.readString()
            extras = source.readHashMap(RequestParams::class.java.classLoader) as Map<String, String>
            enabled = source.readInt() == 1
        }

        override fun newArray(size: Int) = arrayOfNulls<RequestParams>(size)
    }
}
