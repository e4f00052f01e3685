/*
 * Runs one startup step that initializes an SDK through the shared SdkInitializer. It installs a
 * completion callback, disables preloading and calls initSdk. If that returns true, the step ends
 * there. Otherwise it observes an ad loader value and the auth session with the activity as
 * lifecycle owner, then launches an initialization coroutine in the activity's lifecycleScope,
 * which cancels it when the activity is destroyed. When the initializer reports a result, the
 * shared pending counter drops by one and onDone runs.
 */
package app.splash.coroutine

import androidx.lifecycle.lifecycleScope
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import app.ads.cache.AppProxy
import app.ads.cache.EventBroadcaster
import app.auth.AuthManager
import app.nav.EventSink
import app.base.task.StartupJob
import app.codec.base64.Base64Decoder
import ad.action.ExtraHeaders as AdLoaderImpl
import app.media.model.ResultCallback
import app.crypto.StringDecryptor
import app.permission.request.InitSdkCoroutine
import app.permission.request.LongValueObserver
import app.permission.request.PermissionRequester
import app.permission.request.SdkInitializer
import app.splash.init.SessionObserver
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder

class StartupTask constructor (
    val owner: SimpleStartupActivity.StepRunner,
    val pendingCount: AtomicInteger,
    val onDone: Runnable,
) : StartupJob() {

    override fun run() {
        PermissionRequester.instance.logger().log(
            StringDecoder.decode(ByteArray(0), 82) + owner.step.name + StringDecoder.decode(ByteArray(0), 179)
        )
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(ByteArray(0), 211))

        val task = SdkInitializer.instance
        val activity = owner.activity

        // 完成后计数减一并回调 onDone.run()
        val onSdkInitialized = object : ResultCallback<Boolean> {
            override fun accept(item: Boolean) {
                // The count is decremented before onDone, so onDone already sees the updated
                // count.
                pendingCount.decrementAndGet()
                onDone.run()
            }
        }

        // The callback is set before initSdk or the coroutine is started.
        task.resultCallback = onSdkInitialized

        EventSink.setPreloadEnabled(
            Base64Decoder.decodeAndDecrypt(ByteArray(0), 235),
            false
        )

        val sdkReady = task.initSdk(StringDecoder.decode(ByteArray(0), 18), false)
        // A true result returns early, skipping both observers and the coroutine launch.
        if (sdkReady) {
            return
        }

        AdLoaderImpl.instance.get().observe(activity, LongValueObserver<Any?>(task))
        AuthManager.instance.observeSession(activity, SessionObserver<Any?>(task))

        // 在 activity 的生命周期作用域中启动初始化协程
        task.job = activity.lifecycleScope.launch(block = InitSdkCoroutine(task))

        StringDecoder.decode(ByteArray(0), 68)

        AppProxy.getAppCfgState()
    }
}
