package app.popup.flow

import android.os.Parcel
import android.os.Parcelable

/** What opens a popup: its scene, the interstitial before it and the ad on its exit, its content page and where it came from. */
class RequestParams() : Parcelable {
    var sceneId = 0
    var adId: String? = null
    var exitAdId: String? = null
    var contentUrl: String? = null
    var source: String? = null
    var path: String? = null
    var showClose = false
    var preloadOnFinish = false

    constructor(parcel: Parcel) : this() {
        sceneId = parcel.readInt()
        adId = parcel.readString()
        exitAdId = parcel.readString()
        contentUrl = parcel.readString()
        source = parcel.readString()
        path = parcel.readString()
        showClose = parcel.readInt() != 0
        preloadOnFinish = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sceneId)
        parcel.writeString(adId)
        parcel.writeString(exitAdId)
        parcel.writeString(contentUrl)
        parcel.writeString(source)
        parcel.writeString(path)
        parcel.writeInt(if (showClose) 1 else 0)
        parcel.writeInt(if (preloadOnFinish) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RequestParams> {
        override fun createFromParcel(parcel: Parcel) = RequestParams(parcel)

        override fun newArray(size: Int) = arrayOfNulls<RequestParams>(size)
    }
}
