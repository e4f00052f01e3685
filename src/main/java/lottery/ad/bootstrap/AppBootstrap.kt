package lottery.ad.bootstrap

import android.app.Application
import android.content.Context
import app.codec.base64.Base64Decoder
import com.tencent.mmkv.MMKV

object AppBootstrap {
    // Runs one decoder call when the class is initialized; the result is discarded.
    init { Base64Decoder.decodeAndDecrypt(byteArrayOf(), 76) }

    /** Readies the key-value store before anything of the app reads it. */
    fun init(application: Application, context: Context) {
        MMKV.initialize(context)
    }
}
