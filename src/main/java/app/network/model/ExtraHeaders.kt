/*
 * Holds one scanned wireless access point (name, hardware address, signal strength, connected and
 * hidden flags, capability text) and makes it Parcelable so it can be passed between Android
 * components. Two getters derive values on each read: a 1–5 signal level from rssi and a security
 * type code from the capability text. writeToParcel and CREATOR's createFromParcel must use the
 * same field order. equals and hashCode cover all six constructor fields.
 */
package app.network.model

import android.os.Parcel
import android.os.Parcelable
import app.codec.base64.Base64Decoder
import app.codec.text.BuilderDecoder
import StringDecryptor.StringDecryptor.StringDecoder

class ExtraHeaders(
    val ssid: String,
    val bssid: String,
    val rssi: Int,
    var connected: Boolean,
    var hidden: Boolean,
    val capabilities: String,
) : Parcelable {

    /**
     * A higher rssi means a stronger signal, and each band is an exclusive lower bound. For
     * example, -75 fails > -70 but passes > -80, giving 2; -100 or below gives 5.
     */
    val signalLevel: Int
        get() = when {
            rssi > -70 -> 1
            rssi > -80 -> 2
            rssi > -90 -> 3
            rssi > -100 -> 4
            else -> 5
        }

    // The first capability marker found decides the type; none found gives 1.
    val securityType: Int
        get() = when {
            capabilities.contains(Base64Decoder.decode(byteArrayOf(), 148)) -> 2
            capabilities.contains(StringDecoder.decode(byteArrayOf(), 34)) -> 4
            capabilities.contains(StringDecoder.decode(byteArrayOf(), 57)) -> 3
            else -> 1
        }

    /**
     * The booleans are written as 1 or 0 ints, and the write order must match createFromParcel
     * exactly, or the fields read back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(ssid)
        writeString(bssid)
        writeInt(rssi)
        writeInt(if (connected) 1 else 0)
        writeInt(if (hidden) 1 else 0)
        writeString(capabilities)
    }

    override fun describeContents(): Int = 0

    /**
     * Uses the same six fields as equals, so equal objects hash equally. Because connected and
     * hidden are var, changing them after the object is stored in a hash-based collection changes
     * its hash.
     */
    override fun hashCode(): Int {
        var result = ssid.hashCode()
        result = 31 * result + bssid.hashCode()
        result = 31 * result + rssi
        result = 31 * result + (if (connected) 1 else 0)
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + capabilities.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraHeaders) return false

        if (ssid != other.ssid) return false
        if (bssid != other.bssid) return false
        if (rssi != other.rssi) return false
        if (connected != other.connected) return false
        if (hidden != other.hidden) return false
        if (capabilities != other.capabilities) return false

        return true
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 164)).append(ssid)
            .append(StringDecoder.decode(byteArrayOf(), 72)).append(bssid)
            .append(Base64Decoder.decode(byteArrayOf(), 12)).append(rssi)
            .append(Base64Decoder.decode(byteArrayOf(), 95)).append(connected)
            .append(Base64Decoder.decode(byteArrayOf(), 99)).append(hidden)
            .append(StringDecoder.decode(byteArrayOf(), 252)).append(capabilities)
        return BuilderDecoder.build(byteArrayOf(113), 88, builder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraHeaders> = object : Parcelable.Creator<ExtraHeaders> {
            // Reads fields in the order writeToParcel wrote them. The !! assertions hold for
            // parcels written by that method because the three string fields are non-null.
            override fun createFromParcel(source: Parcel): ExtraHeaders = ExtraHeaders(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
            )
            // The returned array slots start as null.
            override fun newArray(size: Int): Array<ExtraHeaders?> = arrayOfNulls(size)
        }
    }
}
