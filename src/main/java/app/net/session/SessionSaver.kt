/*
 * Stores a received config. It is written as JSON to SessionStore, saved through CacheRepository
 * with OpenCallback run on success, and then set in ConfigState under its lock.
 */
package app.net.session

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.base.common.lib.data.cache.CacheRepository
import app.base.common.lib.data.cache.SessionStore
import app.di.AppComponentHolder
import app.auth.ReportEvent
import app.codec.base64.Base64Decoder

object SessionSaver : (ReportEvent) -> Unit {
    override operator fun invoke(arg: ReportEvent) {
        val key = Base64Decoder.decode(byteArrayOf(), 97)
        val obj: Any = arg
        // A CharSequence would be stored as its text, but a ReportEvent always takes the JSON
        // branch.
        SessionStore.put(
            key, if (obj is CharSequence) obj.toString() else AppComponentHolder.baseAppComponent.provide().toJson(obj)
        )
        CacheRepository.getInstance().save(
            Base64Decoder.decode(byteArrayOf(), 117), arg
        ).subscribeBy(onSuccess = OpenCallback)
        synchronized(ConfigState) {
            ConfigState.configHolder.update(arg)
        }
    }
}
