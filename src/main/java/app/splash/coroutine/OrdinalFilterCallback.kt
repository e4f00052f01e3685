/*
 * Traces every ad entry and forwards true to the wrapped callback only when the status ordinal is
 * 6 or 7. All other statuses are dropped, so the downstream callback never receives false from
 * here.
 */
package app.splash.coroutine

import app.ad.model.AdEntry
import ad.request.param.AdSlot
import app.media.model.ResultCallback
import app.crypto.StringDecryptor
import app.permission.request.PermissionRequester
import StringDecryptor.StringDecryptor.StringDecoder

class OrdinalFilterCallback<T>(val _acceptThrough: ResultCallback<Boolean>) :
    ResultCallback<AdEntry<AdSlot>> {
    override fun accept(item: AdEntry<AdSlot>) {
        PermissionRequester.instance.logger().trace(
            StringDecoder.decode(ByteArray(0), 108) + item
        )
        val status = item.status

        // 状态序号为 6 或 7 时向下游回调 true
        when (status.ordinal) {
            6,
            7 -> {
                _acceptThrough.accept(true)
            }
            else -> { /* 忽略 */ }
        }
    }
}
