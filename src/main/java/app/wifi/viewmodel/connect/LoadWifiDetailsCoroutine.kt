/*
 * Builds the rows shown on a Wi-Fi detail page and publishes them through itemsLiveData. Every
 * network gets rows of type 1 to 3 (name, signal label, capability summary). Rows of type 4 to 6
 * (BSSID, IP, MAC) are added only when the network is marked connected and the repository's
 * current connection has the same SSID. The list is posted exactly once, either early for a
 * disconnected network or at the end.
 */
package app.wifi.viewmodel.connect

import app.codec.base64.Base64Decoder
import wifi.list.model.WifiRecord
import app.network.model.WifiInfo2
import com.vellafen.peldenia.manager.network.ConnectInfo
import StringDecryptor.StringDecryptor.StringDecoder

suspend fun WifiDetailState.loadWifiDetailsCoroutine(viewModel: WifiInfo2) {
    val items = ArrayList<WifiRecord>()

    items.add(
        WifiRecord(
            type = 1,
            title = StringDecoder.decode(byteArrayOf(), 74),
            description = viewModel.wifiName
        )
    )

    // Maps wifiSignal() to a label. Levels 1 and 3 make the same decode call, and any value
    // outside 1 to 4 falls to the else label.
    val signalLabel = when (viewModel.wifiSignal()) {
        1 -> Base64Decoder.decode(byteArrayOf(), 250)
        2 -> Base64Decoder.decode(byteArrayOf(), 168)
        3 -> Base64Decoder.decode(byteArrayOf(), 250)
        4 -> StringDecoder.decode(byteArrayOf(), 70)
        else -> StringDecoder.decode(byteArrayOf(), 134)
    }
    items.add(
        WifiRecord(
            type = 2,
            title = StringDecoder.decode(byteArrayOf(), 255),
            description = signalLabel
        )
    )

    items.add(
        WifiRecord(
            type = 3,
            title = StringDecoder.decode(byteArrayOf(), 250),
            description = buildString {
                // Each capability token that matches appends its label. A separator is added
                // before the second and third labels only if something is already in the builder,
                // so there is never a leading separator. If nothing matches, the description is
                // empty.
                val capabilities = viewModel.capabilities

                if (capabilities.contains(Base64Decoder.decode(byteArrayOf(), 205))) {
                    append(Base64Decoder.decode(byteArrayOf(), 98))
                }

                if (capabilities.contains(StringDecoder.decode(byteArrayOf(), 147))) {
                    if (isNotEmpty()) append(Base64Decoder.decode(byteArrayOf(), 239))
                    append(Base64Decoder.decode(byteArrayOf(), 90))
                }

                if (capabilities.contains(StringDecoder.decode(byteArrayOf(), 153))) {
                    if (isNotEmpty()) append(Base64Decoder.decode(byteArrayOf(), 245))
                    append(Base64Decoder.decode(byteArrayOf(), 159))
                }
            }
        )
    )

    // Connection details are only available for a connected network
    if (!viewModel.connected) {
        itemsLiveData.postValue(items)
        return
    }

    val connectInfo: ConnectInfo = source.scope.getConnectInfo()
    // If the live connection's SSID differs from wifiName, the list keeps only the first three
    // rows, even though the network is flagged connected.
    if (connectInfo.ssid == viewModel.wifiName) {
        items.add(
            WifiRecord(
                type = 4,
                title = Base64Decoder.decode(byteArrayOf(), 31),
                description = connectInfo.bssid
            )
        )
        items.add(
            WifiRecord(type = 5, title = Base64Decoder.decode(byteArrayOf(), 243), description = connectInfo.ip)
        )
        items.add(
            WifiRecord(type = 6, title = Base64Decoder.decode(byteArrayOf(), 243), description = connectInfo.mac)
        )
    }

    itemsLiveData.postValue(items)
}
