package app.settings

import app.autostart.intents.AutoStartIntentsPrimary
import app.autostart.intents.AutoStartIntentsSecondary
import app.autostart.intents.AutoStartLauncher
import app.autostart.intents.FallbackAutoStartLauncher
import app.device.rom.detect.DeviceEnvironment
import app.settings.launch.AndroidSettingsOpener
import app.settings.launch.SettingsOpener
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 根据设备类型创建设置打开器
 */
class SettingsIntents {

    companion object {
        val instance: SettingsIntents by lazy { SettingsIntents() }

        init {
            // 类加载时解码一次，结果未使用
            StringDecoder.decode(byteArrayOf(), 185)
        }
    }

    fun createOpener(): SettingsOpener {
        return when {
            DeviceEnvironment.isXiaomi() -> AutoStartIntentsSecondary()
            DeviceEnvironment.isHuawei() -> AutoStartIntentsPrimary()
            DeviceEnvironment.isOppo() -> AutoStartLauncher()
            DeviceEnvironment.isVivo() -> FallbackAutoStartLauncher()
            else -> AndroidSettingsOpener()
        }
    }
}
