/*
 * Drives a Wi-Fi list screen: it asks for access, starts network monitoring, runs scans through
 * the repository's wifiData, and turns the outcome into a list the UI observes.
 * checkPermissionAndScan is the entry point; once access is settled it calls startScan, which
 * either scans or falls back to updateScanResults(null) to show a placeholder row. handleEvent
 * maps numeric AdSettings types to navigation, connect and disconnect actions, and passes unknown
 * types to ScenesManager. showFeedAd loads a banner into a given ViewGroup and logs certain load
 * statuses.
 */
package app.wifi.viewmodel

import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ad.action.AdLoaderImpl
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import app.ads.cache.AppProxy
import app.ads.cache.EventBroadcaster
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.context.getApplication
import support.observe.ObservableValue
import app.media.config.AdSettings
import app.media.model.ResultCallback
import app.network.model.NetworkStateManager
import app.network.model.WifiInfo2
import app.network.probe.PermissionResultConsumer as CheckResultHandler
import app.diagnostics.AppLog as LogHelper
import app.permission.location.LocationUtils
import app.permission.location.WifiUtils
import app.lib.ui.ext.launch
import app.permission.request.RouteNavigator
import app.permission.rx.PermissionRequester
import app.report.store.ReportBridge
import app.rx.onSuccess
import app.storage2.PrefsHelper
import app.ui.common.ToastUtils
import app.ui.databinding.UiStateViewModel
import app.wifi.launcher.ActionClickListener
import app.wifi.launcher.DismissFragmentCallback
import app.wifi.launcher.FragmentLauncher
import app.wifi.launcher.NoOpClickListener
import app.wifi.launcher.PostcardParamsInitializer
import app.wifi.dialog.TwoButtonDialog
import app.wifi.WifiRepositoryImpl
import com.vellafen.peldenia.manager.network.WifiState
import com.vellafen.peldenia.manager.scenes.ScenesManager

/**
 * Wifi ViewModel层
 */
class WifiViewModel(
    val repository: WifiRepositoryImpl,
) : UiStateViewModel() {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Holds a mixed list: either exactly one WifiState type constant that describes an empty
     * state, or the WifiInfo2 entries from a scan. That is why the element type is Any.
     */
    val scanResults = ObservableValue<List<Any>>()
    /**
     * This class only ever sets this to false: when scanning cannot start, or when scan() reports
     * failure.
     */
    val scanning = ObservableValue<Boolean>()

    /**
     * Checks run in order and the first match wins: a foreground app with the stored flag set,
     * then an already-granted runtime permission, and only then a request through
     * PermissionRequester whose result reaches onGranted via CheckResultHandler.
     */
    fun checkPermissionAndScan(activity: FragmentActivity) {
        LogHelper.log(
            StringDecoder.decode(byteArrayOf(), 84),
            Base64Decoder.decode(byteArrayOf(), 83)
        )
        EventBroadcaster.log(StringDecoder.decode(byteArrayOf(), 96))
        // A false result does nothing. On true, monitoring is started before refresh so the
        // refreshed state is not missed. startScan then re-checks location and Wi-Fi itself, so a
        // grant can still end in a placeholder row.
        val onGranted = { granted: Boolean ->
            if (granted) {
                EventBroadcaster.log(Base64Decoder.decode(byteArrayOf(), 199))
                // 确认有权限后启动监听和初始化加载
                NetworkStateManager.getInstance().apply {
                    // 启动网络监听
                    start()
                    // 初始化加载网络状态
                    refresh()
                }
                startScan()
            }
        }

        // Both conditions must hold. The early return skips both the permission check and the
        // request.
        if (AppProxy.isAppForeground() && PrefsHelper.getBoolean(
                Base64Decoder.decode(byteArrayOf(), 72),
                false
            )
        ) {
            onGranted(true)
            return
        }
        if (ContextCompat.checkSelfPermission(
                getApplication(),
                Base64Decoder.decode(byteArrayOf(), 98)
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted(true)
            return
        }

        // Reached only when neither shortcut above applied.
        val permissionRequester = PermissionRequester(activity)
        ReportBridge().reportEvent(
            StringDecoder.decode(byteArrayOf(), 60),
            activity.toString()
        )
        val permissions = arrayOf<String>()
        permissionRequester.request(permissions)
            .subscribe(CheckResultHandler(onGranted, activity))
    }

    /**
     * 扫描到结果后，使用新的列表通知 UI 刷新
     */
    fun updateScanResults(list: List<WifiInfo2>?) {
        // The gates are checked in a fixed order and the first failing one decides the single
        // placeholder. For example, with permission granted but both location and Wi-Fi off, the
        // list holds only TYPE_LOCATION_DISABLE. A null list and an empty list both give
        // TYPE_SCAN_EMPTY.
        val newList = mutableListOf<Any>()
        // 无位置权限，新增1条空状态数据，类型为定位权限
        if (!LocationUtils.hasPermission()) {
            newList.add(WifiState.TYPE_LOCATION_PERMISSION)
        } else if (!LocationUtils.isLocationEnabled()) {
            // 位置开关未开启，新增1条空状态数据，类型为定位未开启
            newList.add(WifiState.TYPE_LOCATION_DISABLE)
        } else if (!WifiUtils.isWifiEnabled2()) {
            // Wifi开关未开启，新增1条空状态数据，类型为Wifi开关未开启
            newList.add(WifiState.TYPE_WIFI_DISABLED)
        } else if (list.isNullOrEmpty()) {
            // Scan无结果，新增1条空状态数据，类型为Scan无结果
            newList.add(WifiState.TYPE_SCAN_EMPTY)
        } else {
            list.let {
                // Scan有结果，将Wifi列表新增到列表中
                newList.addAll(it)
            }
        }

        // A fresh list is published on every call, so observers always get a new instance.
        scanResults.setValue(newList)
    }

    /**
     * Runs two passes over data.type: the first only logs for 1005 to 1007, the second acts. The
     * method returns true for 1005 to 1009, even when a null wifiInfo only produces a toast. Any
     * other type returns false after being forwarded to ScenesManager.
     */
    fun handleEvent(
        activity: FragmentActivity,
        data: AdSettings,
        wifiInfo: WifiInfo2? = null
    ): Boolean {
        var isHandled = true
        when (data.type) {
            1005 -> {
                EventBroadcaster.log(StringDecoder.decode(byteArrayOf(), 5))
            }

            1006 -> EventBroadcaster.log(StringDecoder.decode(byteArrayOf(), 249))
            1007 -> {
                EventBroadcaster.log(Base64Decoder.decode(byteArrayOf(), 24))
            }
        }
        when (data.type) {
            1005 -> {
                // A missing wifiInfo still counts as handled, so ScenesManager is not called for
                // it.
                if (wifiInfo == null) {
                    isHandled = true
                    ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 229))
                } else {
                    RouteNavigator.navigateWithCallback(
                        activity,
                        StringDecoder.decode(byteArrayOf(), 105),
                        PostcardParamsInitializer(wifiInfo)
                    )
                }
            }

            1006 -> {
                // 二次确认连接Wifi
                val checkConnectAction = { info: WifiInfo2 ->
                    // 连接Wifi
                    launch {
                        repository.wifiData.connect(info)
                    }
                    Unit
                }
                if (wifiInfo == null) {
                    isHandled = true
                    ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 194))
                } else {
                    // The primary button does nothing. Only the secondary button runs
                    // checkConnectAction with this wifiInfo, so a connection starts only after
                    // that confirmation. The message is a prefix, then the SSID, then a suffix.
                    val dialog2 = TwoButtonDialog()
                    dialog2.titleText = Base64Decoder.decode(byteArrayOf(), 185)
                    dialog2.setMessage(
                        Base64Decoder.decode(byteArrayOf(), 133) + wifiInfo.ssid +
                                Base64Decoder.decode(byteArrayOf(), 50)
                    )
                    dialog2.setPrimaryButton(NoOpClickListener)
                    dialog2.setSecondaryButton(
                        StringDecoder.decode(byteArrayOf(), 8),
                        ActionClickListener(checkConnectAction, wifiInfo)
                    )
                    dialog2.showForResult(
                        activity.supportFragmentManager,
                        Base64Decoder.decode(byteArrayOf(), 211)
                    ).onSuccess(
                        onDismiss = DismissFragmentCallback
                    )
                }
            }

            1007 -> {
                LogHelper.log(
                    Base64Decoder.decode(byteArrayOf(), 17),
                    StringDecoder.decode(byteArrayOf(), 19)
                )
                // The disconnect runs asynchronously and receives this ViewModel.
                launch {
                    disconnectCoroutine(this@WifiViewModel)
                }
            }

            1008 -> {
                // wifiInfo is passed through as is and may be null here.
                FragmentLauncher.launchFragment(activity, wifiInfo)
            }

            1009 -> {
                WifiUtils.openWifiSettings()
            }

            else -> {
                isHandled = false
            }
        }

        LogHelper.log(
            StringDecoder.decode(byteArrayOf(), 142),
            Base64Decoder.decode(byteArrayOf(), 47) + isHandled
        )

        // Only unknown types reach this fallback. Types 1005 to 1009 never do.
        if (!isHandled) {
            // 页面未处理的事件交给 ScenesManager 处理
            ScenesManager.getInstance().onAdEvent(
                activity,
                data.type
            )
        }
        return isHandled
    }

    /**
     * Results arrive through the ResultCallback and are dispatched by the ordinal of the entry's
     * status.
     */
    fun showFeedAd(activity: FragmentActivity, adUnitId: String, root: ViewGroup) {
        // 添加广告事件监听
        AdLoaderImpl.getInstance().loadBannerAd(adUnitId, root, activity, ResultCallback<AdEntry<AdSlot>> { data ->
            when ((data as AdEntry<*>).status.ordinal) {
                // Only ordinals 3 and 4 produce a log entry, each from its own byte buffer. Every
                // other status is ignored.
                3 -> {
                    val bytes = byteArrayOf()
                    for (i in 11 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 0).toByte()
                    EventBroadcaster.log(String(bytes, Charsets.UTF_8))
                }

                4 -> {
                    val bytes = byteArrayOf()
                    for (i in 12 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 101).toByte()
                    EventBroadcaster.log(String(bytes, Charsets.UTF_8))
                }
            }
        })
    }

    /**
     * 启动Wifi扫描
     */
    fun startScan() {
        // These are the same three gates that updateScanResults checks. When any fails,
        // updateScanResults(null) shows the placeholder for the first failing gate.
        val isPermission = LocationUtils.hasPermission() &&
                LocationUtils.isLocationEnabled() &&
                WifiUtils.isWifiEnabled2()
        LogHelper.log(
            StringDecoder.decode(byteArrayOf(), 245),
            StringDecoder.decode(byteArrayOf(), 148) + isPermission
        )
        if (isPermission) {
            launch {
                val wifiDataImpl = repository.wifiData
                val isSuccess = wifiDataImpl.scan()
                LogHelper.log(
                    StringDecoder.decode(byteArrayOf(), 158),
                    StringDecoder.decode(byteArrayOf(), 213) + isSuccess
                )
                // On success this method changes neither scanResults nor scanning.
                if (!isSuccess) {
                    scanning.setValue(false)
                }
            }
        } else {
            updateScanResults(null)
            scanning.setValue(false)
        }
    }
}
