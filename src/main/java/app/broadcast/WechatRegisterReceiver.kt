/*
 * Registers the app with the WeChat SDK whenever this broadcast is received. The app id comes from
 * a stored preference, so registration uses whatever value was saved before the broadcast arrived.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.base.log.ErrorLogger
import com.base.storage.core.prefs.util.PrefsUtil as PrefsStore
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 微信注册广播
 */
class WechatRegisterReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Logs before the null check, so even a broadcast with no context still leaves a log
        // entry.
        ErrorLogger.tag(this.javaClass.simpleName).log(Base64Decoder.decode(byteArrayOf(), 251))
        if(context == null) return

        val applicationContext = context.applicationContext
        // The same stored value serves as both the id for creating the API and the id passed to
        // registerApp.
        val wechat = PrefsStore.getString(applicationContext, StringDecoder.decode(byteArrayOf(), 197), "")

        //向微信注册
        WXAPIFactory.createWXAPI(context,wechat).registerApp(wechat)

    }
}
