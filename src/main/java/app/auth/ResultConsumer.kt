package app.auth

import app.ads.cache.EventBroadcaster
import StringDecryptor.StringDecryptor.StringDecoder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

// Logs an event when the config request is subscribed to.
internal object ResultConsumer : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 227))
    }
}
