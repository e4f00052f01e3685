package app.auth

import android.os.Looper
import com.wcpandroidvce.pkctsapple.host.idleUntil
import app.account.callback.RemoveTaskQueue
import app.gallery.model.BucketItem
import app.media.model.MediaItem
import androidx.fragment.app.FragmentActivity
import app.social.result.BaseResult
import app.wechat.login.WechatLogin
import app.wx.callback.JsonResponseCallback
import app.wx.callback.LoginResponseCallback
import com.mc.cpyr.wxsdk.WXManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.vimedia.social.wechat.WeChatSocialAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import social.wechat.AuthResult
import social.wechat.ShareDelayTask
import social.wechat.SocialAgent
import social.wechat.WeChatEventHandler
import wechat.auth.model.AccessTokenResponse
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val agent get() = SocialAgent.getInstance()
    private val sent = mutableListOf<Pair<BaseReq, Boolean>>()

    // Records what reaches WeChat's SDK and what the SDK (WeChat not installed) answers.
    @Before
    fun recordRequests() {
        val sdk = agent.api
        agent.api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            m.invoke(sdk, *(args ?: emptyArray())).also { if (m.name == "sendReq") sent += (args[0] as BaseReq) to (it as Boolean) }
        } as IWXAPI
    }


    @Test
    fun configAnswerStopsAtTheHiddenAddressAsAuthManagerLoads() {
        // an answer goes in through saveSession, and none through update; AuthManager's base address is decoded in place
        // (XOR over an empty array) as the object loads, so neither is reached
        assertTrue(runCatching { AuthManager.saveSession(AppConfig()) }.exceptionOrNull() is LinkageError)
        assertTrue(runCatching { AuthManager.update(false) }.exceptionOrNull() is LinkageError)
    }

    @Test
    fun weChatLoginIsSentThroughTheSdkAndRefusedWithoutWeChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WechatLogin.getInstance().login(activity, true)
        idleUntil { sent.isNotEmpty() }
        val (req, accepted) = sent.single()
        assertEquals("snsapi_userinfo", (req as SendAuth.Req).scope)
        assertFalse(accepted)
        assertEquals(null, WechatLogin.getInstance().resultCache.value)
    }

    @Test
    fun responseHandlerReportsSuccessCancelAndError() {
        val results = mutableListOf<AuthResult>()
        agent.loginCallback = SocialAgent.LoginCallback { results += it }
        for (code in intArrayOf(-2, -1, 0)) WeChatEventHandler().onResp(SendAuth.Resp().apply { errCode = code; this.code = "c" })
        idleUntil { results.size == 3 }
        assertEquals(listOf(2, 0, 1), results.map { it.code })
        assertEquals("c", results[2].token.code)
        assertTrue(agent.loginState)
    }

    @Test
    fun storedTokenAnswerIsDeliveredEvenWhereAFailureWouldLogInAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = WXManager(activity, activity)
        var answer: Pair<Int, AccessTokenResponse?>? = null
        val listener = object : WXManager.LoginListener {
            override fun onLoginResult(resultCode: Int, response: AccessTokenResponse?) { answer = resultCode to response }
        }
        JsonResponseCallback(manager, true, listener).accept("{\"access_token\":\"t\",\"openid\":\"o\"}")
        assertEquals(200, answer!!.first)
        assertEquals("o", answer!!.second!!.openId)
        assertTrue(sent.isEmpty())
    }

    @Test
    fun signInCallbackKeepsTheLoginState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = WXManager(activity, activity)
        var answer: Pair<Int, AccessTokenResponse?>? = null
        manager.listener = object : WXManager.LoginListener {
            override fun onLoginResult(resultCode: Int, response: AccessTokenResponse?) { answer = resultCode to response }
        }
        val user = AccessTokenResponse()
        LoginResponseCallback(manager, user).onResult(BaseResult())
        assertEquals(200 to user, answer)
        assertTrue(MMKV.defaultMMKV().decodeBool("", false)) // kept under its hidden key
    }

    @Test
    fun shareBuildsAWebpageRequestAndReportsItsAnswer() {
        val results = mutableListOf<BaseResult>()
        ShareDelayTask(agent, WeChatSocialAgent.ShareCallbackImpl { results += it }, "https://example.com/a", "t", "d", 0, null).run()
        val req = sent.single().first as SendMessageToWX.Req
        assertEquals("https://example.com/a", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("t", req.message.title)
        WeChatEventHandler().onResp(SendMessageToWX.Resp().apply { errCode = 0 })
        assertEquals(1, results.single().code)
    }

    @Test
    fun deleteQueueBacksTheItemUpAndReportsAFailedRemoval() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.filesDir, "a.jpg").apply { writeText("x") }
        val queue = RemoveTaskQueue()
        val answers = mutableListOf<BucketItem?>()
        queue.enqueueAll(context, listOf(MediaItem(owner = BucketItem(id = 1, path = photo.path, mimeType = "image/jpeg")))) { answers += it }
        val backup = File(context.cacheDir.absolutePath + "1_" + photo.name) // the path separator is a hidden string
        repeat(100) { if (backup.length() == 0L) Thread.sleep(20) }
        assertEquals("x", backup.readText())
        assertEquals(1L, queue.currentTask!!.item.id)
        // the delete stops at the hidden MediaStore volume name: the queue hears the failure and goes on
        idleUntil { answers.isNotEmpty() }
        assertEquals(listOf<BucketItem?>(null), answers)
    }
}
