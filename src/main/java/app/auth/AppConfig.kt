package app.auth

import ad.config.AdCodeIds
import ad.config.AdTabs
import ad.config.AppSettings
import ad.config.AppSettings2
import ad.config.ItemContainer
import app.auth.bean.MsgConfig
import app.auth.bean.SerialKey
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class AppConfig {
    @SerialKey("a")
    val appSettings2: AppSettings2? = null

    @SerialKey("b")
    val appSettings: AppSettings? = null

    @SerialKey("c")
    val adTabs: AdTabs? = null

    @SerialKey("d")
    val itemContainer: ItemContainer? = null

    @SerializedName("msgCfg")
    val msgCfg: MsgConfig? = null

    @SerializedName("novCfg")
    val novCfg: AdCodeIds? = null

    @SerializedName("winMsg")
    val winMsg: List<WinMsg>? = null

    /** The weighted sections that LockScreenManager.fetchLockState sums (their config key is not named in the code). */
    val headerSections: List<AppSettings.Section>? = null

    @SerializedName("params")
    val params: Map<String, String>? = null

    /** True when at least one of the settings sections or the params was supplied. */
    fun hasConfig(): Boolean {
        return appSettings != null || adTabs != null || params != null || appSettings2 != null
    }

    fun isValid(): Boolean = hasConfig()

    fun toMap(): Map<String, String>? = params
}
