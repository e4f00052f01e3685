package app.common.base.util.record.store

import com.tencent.mmkv.MMKV

/** Counters kept under a key, each with the time it was last saved. */
object LegacyHotspotController {
    class Record(val count: Int, val timeMillis: Long)

    fun getRecord(key: String): Record? {
        val kv = MMKV.defaultMMKV()
        val time = kv.decodeLong(key + TIME, 0L)
        return if (time == 0L) null else Record(kv.decodeInt(key, 0), time)
    }

    fun saveRecord(key: String, count: Int) {
        val kv = MMKV.defaultMMKV()
        kv.encode(key, count)
        kv.encode(key + TIME, System.currentTimeMillis())
    }

    private const val TIME = ".time"
}
