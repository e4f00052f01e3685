/*
 * After a one-second suspend, fails only when securityType is 1; a null network passes.
 */
package app.data.model.impl

import app.network.model.WifiInfo2
import kotlinx.coroutines.delay

internal class EncryptCheck(private val wifiInfo: WifiInfo2?) {
    internal suspend fun checkEncrypt(): Boolean {
        delay(1000)
        if (wifiInfo?.securityType == 1) {
            return false
        }
        return true
    }
}
