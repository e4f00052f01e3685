package app.popup.flow

import android.os.Parcel
import android.os.Parcelable

/**
 * What opens a popup or plaque ad page. A popup: its scene, the interstitial before it and the ad on its exit, its content
 * page and where it came from. A plaque page: the ad names of its four steps ([host], [path], [query], [token]), where it
 * was opened from ([title]), its flow key ([label]) and the flow's event values ([extras]).
 */
class RequestParams(val timeout: Int = 0, val closed: Boolean = false) : Parcelable {
    var sceneId = 0
    var adId: String? = null
    var exitAdId: String? = null
    var contentUrl: String? = null
    var source: String? = null
    var path: String? = null
    var showClose = false
    var preloadOnFinish = false
    var host: String? = null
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
        dest.writeInt(sceneId)
        dest.writeString(adId)
        dest.writeString(exitAdId)
        dest.writeString(contentUrl)
        dest.writeString(source)
        dest.writeString(path)
        dest.writeInt(if (showClose) 1 else 0)
        dest.writeInt(if (preloadOnFinish) 1 else 0)
        dest.writeString(host)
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
        override fun createFromParcel(parcel: Parcel) = RequestParams(parcel.readInt(), parcel.readInt() == 1).apply {
            sceneId = parcel.readInt()
            adId = parcel.readString()
            exitAdId = parcel.readString()
            contentUrl = parcel.readString()
            source = parcel.readString()
            path = parcel.readString()
            showClose = parcel.readInt() != 0
            preloadOnFinish = parcel.readInt() != 0
            host = parcel.readString()
            query = parcel.readString()
            token = parcel.readString()
            title = parcel.readString()
            label = parcel.readString()
            extras = parcel.readHashMap(RequestParams::class.java.classLoader) as Map<String, String>
            enabled = parcel.readInt() == 1
        }

        override fun newArray(size: Int) = arrayOfNulls<RequestParams>(size)
    }
}
