/*
 * Builds the home screen's presenter on top of HomeViewModel and, while it is being constructed,
 * connects process-wide services. Each new instance registers the landing scenes with the
 * ScenesManager singleton, asks the scenes cache cleaner to clear stale data, starts loading data,
 * and hooks network changes into shared observers. A static flag on NetworkStateReceiver means
 * only the first instance registers the broadcast receiver. The connect-info observer and the
 * connection listener are added again on every construction.
 */
package app.scenes.presenter

import android.content.IntentFilter
import app.di.AppComponentHolder
import app.ads.cache.AppProxy
import app.crypto.StringDecryptor
import app.codec.base64.Base64Decoder
import app.home.viewmodel.ConnectInfoObserver
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.loadData
import app.network.model.NetworkStateManager
import app.network.model.NetworkStateReceiver
import app.permission.location.CoroutineUtils
import app.scenes.landing.AntivirusScenes
import app.scenes.landing.AppManagerModule
import app.scenes.landing.CameraCheckScenes
import app.scenes.landing.CatonSpeedScenes
import app.scenes.landing.CoolingScene
import app.scenes.landing.DefaultLandingPage
import app.scenes.landing.EnvelopeTestLandingScene
import app.scenes.landing.GarbageCleaningLanding
import app.scenes.landing.HortVideoCleanScenes
import app.scenes.landing.LandingPageStyle
import app.scenes.landing.TaskData as NetworkSpeedScenes
import app.scenes.landing.PhoneSpeedScenes
import app.scenes.landing.PlainLandingScene
import app.scenes.landing.PowerSavingScene
import app.scenes.landing.QQSpeedScenes
import app.scenes.landing.SafeScenes
import app.scenes.landing.SceneGuide
import app.scenes.landing.SingleSpeedScenes
import app.scenes.landing.UninstallCleanScenes
import app.scenes.landing.WechatSpeedScene
import app.scenes.landing.WifiApScene
import app.scenes.landing.WifiSavingScene
import app.scenes.landing.WifiSceneLanding
import app.scenes.landing.WifiScenes
import app.settings.ScenesCacheCleaner
import app.data.ItemRepository as WifiRepository
import com.vellafen.peldenia.manager.scenes.ScenesManager

internal class ScenesPresenter(private val wifiRepository: WifiRepository) :
    HomeViewModel(wifiRepository) {

    /**
     * Runs after HomeViewModel's constructor, so anything the superclass sets up is already
     * available here.
     */
    init {
        // Twenty-four scene objects are registered in this order on each construction; what a
        // repeated registration does is left to ScenesManager.
        val manager = ScenesManager.getInstance()
        manager.register(PhoneSpeedScenes())
        manager.register(CoolingScene())
        manager.register(AntivirusScenes())
        manager.register(WechatSpeedScene())
        manager.register(NetworkSpeedScenes())
        manager.register(HortVideoCleanScenes())
        manager.register(CameraCheckScenes())
        manager.register(QQSpeedScenes())
        manager.register(UninstallCleanScenes())
        manager.register(WifiScenes())
        manager.register(SingleSpeedScenes())
        manager.register(GarbageCleaningLanding())
        manager.register(SafeScenes())
        manager.register(LandingPageStyle())
        manager.register(WifiSavingScene())
        manager.register(WifiSceneLanding())
        manager.register(WifiApScene())
        manager.register(CatonSpeedScenes())
        manager.register(PowerSavingScene())
        manager.register(DefaultLandingPage())
        manager.register(EnvelopeTestLandingScene())
        manager.register(AppManagerModule())
        manager.register(SceneGuide())
        manager.register(PlainLandingScene())

        ScenesCacheCleaner.instance.clearIfStale(true)
        // loadData is an extension function imported from the home view-model package and is
        // invoked on this presenter during construction.
        loadData()
        // The receiver is registered on the context taken from the app component, not on an
        // activity.
        val application = AppComponentHolder.baseAppComponent.context
        // 注册广播接收者
        if (NetworkStateReceiver.registered.compareAndSet(false, true)) {
            // compareAndSet switches the shared flag atomically, so even presenters created at the
            // same time register only one receiver for the process.
            val receiver = NetworkStateReceiver()
            val intentFilter = IntentFilter()
            // A broadcast carrying any one of these four actions is delivered to the receiver.
            intentFilter.addAction(Base64Decoder.decode(byteArrayOf(), 142))//添加一个动态广播的Action
            intentFilter.addAction(StringDecryptor.decrypt(byteArrayOf(), 130))//添加一个动态广播的Action
            intentFilter.addAction(StringDecryptor.decrypt(byteArrayOf(), 65))//添加一个动态广播的Action
            intentFilter.addAction(StringDecryptor.decrypt(byteArrayOf(), 52))//添加一个动态广播的Action
            // The flag stays true after this point, so later presenters skip the whole
            // registration block.
            application.registerReceiver(receiver, intentFilter)
        }
        // 连接变化状态
        NetworkStateManager.getInstance().connectInfo.observeForever(ConnectInfoObserver)

        //监听连接状态
        AppProxy.instance.addConnectionListener(connectionListener)
    }

    /**
     * Returns the constructor argument, so callers reading repository get the same instance that
     * was handed to HomeViewModel.
     */
    override val repository: WifiRepository get() = wifiRepository

    /**
     * The companion holds no members, and its init runs when the class is initialised, before any
     * instance's init block.
     */
    private companion object {
        init {
            // Decoded once at class load; the result is not kept.
            Base64Decoder.decode(byteArrayOf(), 31)
        }
    }
}
