package app.settings

import android.util.Log
import app.codec.base64.Base64Decoder
import app.report.store.MmkvStore
import StringDecryptor.StringDecryptor.StringDecoder
import com.vellafen.peldenia.manager.scenes.ScenesManager

/**
 * Scenes 缓存清理器
 */
class ScenesCacheCleaner {

    companion object {
        val instance: ScenesCacheCleaner by lazy { ScenesCacheCleaner() }

        init {
            // 类加载时解码一次，结果未使用
            StringDecoder.decode(byteArrayOf(), 232)
        }
    }

    fun clearIfStale(force: Boolean) {
        // force 时仅当存储的时间戳比当前时间晚 4 小时以上才清理
        val expired = force && MmkvStore.instance.kv.decodeLong(StringDecoder.decode(byteArrayOf(), 160), 0L) - System.currentTimeMillis() > 4 * 60 * 60 * 1000
        if (expired || !force) {
            clearAll()
        }
    }

    fun clearAll() {
        val map = ScenesManager.getInstance().scenes
        Log.d(StringDecoder.decode(byteArrayOf(), 161), Base64Decoder.decode(byteArrayOf(), 129) + map.size)
        for (entry in map.entries) {
            entry.value.onPermissionResult(null)
        }
    }

}
