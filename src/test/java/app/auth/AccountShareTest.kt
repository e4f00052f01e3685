package app.auth

import android.view.View
import app.account.callback.DialogOwner
import app.account.callback.LoginCallback
import app.account.callback.RemoveTaskQueue
import app.gallery.model.BucketItem
import app.media.model.ResultCallback
import app.wx.callback.WxSendAction
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import social.wechat.SocialAgent
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AccountShareTest {

    @Test
    fun shareActionSendsAWebpageThroughTheSdk() {
        val agent = SocialAgent.getInstance()
        val sdk = agent.api
        val sent = mutableListOf<Pair<BaseReq, Boolean>>()
        agent.api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            m.invoke(sdk, *(args ?: emptyArray())).also { if (m.name == "sendReq") sent += (args[0] as BaseReq) to (it as Boolean) }
        } as IWXAPI
        WxSendAction(View(RuntimeEnvironment.getApplication()))
        val (req, accepted) = sent.single()
        assertEquals("", ((req as SendMessageToWX.Req).message.mediaObject as WXWebpageObject).webpageUrl) // the URL is a hidden string
        assertFalse(accepted) // WeChat is not installed
    }

    @Test
    fun deleteQueueGoOnStepReportsARefusalAndGoesOnWhenAllowed() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.filesDir, "b.jpg").apply { writeText("y") }
        val answers = mutableListOf<Boolean>()
        val owner = DialogOwner(RemoveTaskQueue(), context, RemoveTaskQueue.RemoveTask(BucketItem(id = 2, path = photo.path)), ResultCallback { answers += it })
        LoginCallback(owner)(false)
        assertEquals(listOf(false), answers)
        LoginCallback(owner)(true)
        val backup = File(context.cacheDir.absolutePath + "2_" + photo.name)
        repeat(100) { if (backup.length() == 0L) Thread.sleep(20) }
        assertEquals("y", backup.readText())
    }
}
