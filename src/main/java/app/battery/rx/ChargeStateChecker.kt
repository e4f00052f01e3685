package app.battery.rx

import android.os.Build
import app.auth.AuthManager
import app.device.rom.detect.DeviceEnvironment

/** 按系统版本读取配置中的开关位；未命中时按设备环境给出默认值 */
object ChargeStateChecker {

    @JvmStatic
    fun isCharging(): Boolean {
        val settings = AuthManager.instance.session?.appSettings
        val raw: String? = when {
            DeviceEnvironment.usesOpenTextFlags() -> settings?.getOpenText()
            DeviceEnvironment.usesPageUrlFlags() -> settings?.getPageUrl()
            DeviceEnvironment.usesQueryTextFlags() -> settings?.queryText
            DeviceEnvironment.usesRootUrlFlags() -> settings?.getRootUrl()
            else -> null
        }

        if (raw != null) {
            val chars = raw.toCharArray()
            // 每个字符对应一个系统版本段，'1' 表示开启
            val idx = when (Build.VERSION.SDK_INT) {
                in Int.MIN_VALUE..23 -> 0
                in 24..25 -> 1
                in 26..27 -> 2
                in 28..28 -> 3
                in 29..29 -> 4
                else -> 4 + (Build.VERSION.SDK_INT - 29)
            }
            if (idx in chars.indices) {
                return chars[idx] == '1'
            }
        }

        // 无配置或下标越界时的默认值
        return if (DeviceEnvironment.usesPageUrlFlags() || DeviceEnvironment.usesOpenTextFlags()) false else true
    }
}
