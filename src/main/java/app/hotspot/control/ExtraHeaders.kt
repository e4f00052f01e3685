/*
 * Gives the app one shared entry point for hotspot control. On first use it picks a single
 * HotspotController based on the SDK level, and it forwards tetheringState to that controller. It
 * also turns Wi-Fi off through a lazily fetched WifiManager and supplies the shared logger.
 * HotspotConfig holds an SSID and password, turns them into a WPA-PSK WifiConfiguration, and
 * writes itself to a Parcel field by field. The context is read from the app component each time
 * it is used.
 */
package app.hotspot.control

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import app.codec.builder.text.StringBuilderDecoder
import StringDecryptor.StringDecryptor.StringDecoder

object ExtraHeaders {
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun tetheringState(): Int {
        return ExtraHeaders.hotspotController().getTetheringState()
    }

    fun disableWifi() {
        // The setter is called only when Wi-Fi reads as on, but the log line is written either
        // way.
        if (ExtraHeaders.wifiManagerLazy.value.isWifiEnabled) {
            ExtraHeaders.wifiManagerLazy.value.isWifiEnabled = false
        }
        ExtraHeaders.logger().log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 148))
    }

    fun logger() = ErrorLogger.getLogger(StringDecoder.decode(byteArrayOf(), 77))

    // Android O and newer use a dedicated controller.
    private val controller = lazy {
        // Because this is lazy, the SDK check runs once, on the first hotspotController call, and
        // every later call returns that same instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            Api26HotspotController()
        else
            HotspotControlBase()
    }

    fun hotspotController(): HotspotController = controller.value

    data class HotspotConfig(val ssid: String, val password: String) : Parcelable {

        fun toWifiConfiguration(): WifiConfiguration =
            WifiConfiguration().apply {
                // The SSID and key are assigned exactly as given, and nothing wraps them in
                // quotes.
                SSID = ssid
                preSharedKey = password
                status = WifiConfiguration.Status.ENABLED
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                // This sets WPA-PSK key management with the RSN protocol and allows both TKIP and
                // CCMP for group and pairwise ciphers.
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            }

        override fun describeContents(): Int = 0

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 114))
                .append(ssid)
                .append(StringDecoder.decode(byteArrayOf(), 163))
                .append(password)
            // The returned text contains both the SSID and the password as given.
            return StringBuilderDecoder.appendDecoded(byteArrayOf(-71), 144, builder)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // The write order must match createFromParcel: ssid first, then password.
                writeString(ssid)
                writeString(password)
            }
        }

        companion object CREATOR : Parcelable.Creator<HotspotConfig> {
            override fun createFromParcel(parcel: Parcel): HotspotConfig {
                // The !! operators throw if either string read from the parcel is null.
                return HotspotConfig(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HotspotConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This WifiManager is separate from the one in HotspotControlBase, and it is looked up only on
     * first access.
     */
    private val wifiManagerLazy = lazy {
        ExtraHeaders.context.getSystemService(StringDecoder.decode(byteArrayOf(), 245))
                as WifiManager
    }

    init {
        // The decoded value is not used.
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 172)
    }
}
