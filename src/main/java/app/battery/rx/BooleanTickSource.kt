package app.battery.rx

import Ooooo.oooo00.oooo00.oO0oOoOo.oo0O0OO0_2
import Ooooo.oooo00.oooo00.oO0oOoOo.ooOoooO0_2
import app.cache2.KeyValueCache

/** 布尔信号发送器 — 发射缓存中的布尔状态 */
object BooleanTickSource : oo0O0OO0_2<Boolean> {
    override fun oooo00(emitter: ooOoooO0_2<Boolean>) {
        if (!emitter.isDisposed()) {
            emitter.oooo00(KeyValueCache.getInstance().getFlag())
        }
    }
}
