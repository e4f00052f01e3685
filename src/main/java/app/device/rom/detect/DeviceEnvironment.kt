package app.device.rom.detect

import android.os.Build
import app.di.baseAppComponent
import app.diagnostics.KeyguardChecker

/** The phone's maker ROM and lock state. */
object DeviceEnvironment {
    private val maker: String get() = Build.MANUFACTURER.lowercase()

    @JvmStatic fun isXiaomi(): Boolean = maker == "xiaomi"
    @JvmStatic fun isHuawei(): Boolean = maker == "huawei" || maker == "honor"
    @JvmStatic fun isOppo(): Boolean = maker == "oppo"
    @JvmStatic fun isVivo(): Boolean = maker == "vivo"

    // Which per-ROM switch of the remote settings applies (same ROM order as above).
    fun usesOpenTextFlags(): Boolean = isXiaomi()
    fun usesPageUrlFlags(): Boolean = isHuawei()
    fun usesQueryTextFlags(): Boolean = isOppo()
    fun usesRootUrlFlags(): Boolean = isVivo()

    /** Before Android 10, which still lets the app open its pages from the background. */
    fun isLegacyDevice(): Boolean = sdkVersion() < Build.VERSION_CODES.Q
    fun sdkVersion(): Int = Build.VERSION.SDK_INT

    fun isLocked(): Boolean = KeyguardChecker.isLocked(baseAppComponent.context)
}
