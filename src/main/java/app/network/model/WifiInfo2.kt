package app.network.model

import android.net.wifi.WifiManager
import android.os.Parcel
import android.os.Parcelable

/**
 * One network of a Wi-Fi scan: name, BSSID, signal in dBm, whether it is the connected one, whether a configuration
 * is saved for it ([hidden]), and its capabilities as the scan reports them.
 */
class WifiInfo2(
    val ssid: String,
    val bssid: String,
    val level: Int,
    var connected: Boolean,
    var hidden: Boolean,
    val capabilities: String
) : Parcelable {

    val wifiName: String
        get() = ssid

    /** 1 open, 2 WEP, 3 WPA, 4 WPA/WPA2: the types TaskData.connect configures. */
    val securityType: Int
        get() = when {
            capabilities.contains("WPA2") || capabilities.contains("RSN") -> 4
            capabilities.contains("WPA") -> 3
            capabilities.contains("WEP") -> 2
            else -> 1
        }

    /** 0..4 */
    val signalLevel: Int
        get() = WifiManager.calculateSignalLevel(level, 5)

    fun wifiSignal(): Int = signalLevel

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeString(bssid)
        parcel.writeInt(level)
        parcel.writeInt(if (connected) 1 else 0)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(capabilities)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "WifiInfo2(ssid=$ssid, bssid=$bssid, level=$level, connected=$connected)"

    companion object CREATOR : Parcelable.Creator<WifiInfo2> {
        override fun createFromParcel(parcel: Parcel): WifiInfo2 = WifiInfo2(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<WifiInfo2?> = arrayOfNulls(size)
    }
}
