package wifi.list.model

import android.annotation.SuppressLint
import app.media.config.AdSettings

/**
 * 条目配置
 */
@SuppressLint("ParcelCreator")
class ItemOptions(
    type: Int,
    updateTime: Long = 0L,
    allowRewards: Boolean = false,
    iacEnabled: Boolean = false
) : AdSettings(type, updateTime, allowRewards, iacEnabled)
