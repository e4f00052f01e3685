package app.battery.rx

import Ooooo.oooo00.oooo00.oO0oOoOo.oo0O0OO0_2
import Ooooo.oooo00.oooo00.oO0oOoOo.ooOoooO0_2
import app.cache2.KeyValueCache

/** 时间信号源 — 发射缓存中的时间戳 */
object TimeTickSource : oo0O0OO0_2<Long> {
    override fun oooo00(emitter: ooOoooO0_2<Long>) {
        if (!emitter.isDisposed()) {
            emitter.oooo00(KeyValueCache.getInstance().getTimestamp())
        }
    }
}
