/*
 * Fills EmbedWebFragment's title, webUrl and extJs from its arguments Bundle when ARouter injects
 * it, reading each value as a string by key.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.util.cipher.StringCipher
import app.strings.codec.base.bytes.ByteDecoder

class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as EmbedWebFragment
        // The `!!` throws if the fragment has no arguments. A missing key makes getString return
        // null, which overwrites the empty default.
        substitute.title = substitute.arguments!!.getString(StringCipher.decode(byteArrayOf(), 189))
        substitute.webUrl = substitute.arguments!!.getString(ByteDecoder.decode(byteArrayOf(), 188))
        substitute.extJs = substitute.arguments!!.getString(ByteDecoder.decode(byteArrayOf(), 176))
    }
}
