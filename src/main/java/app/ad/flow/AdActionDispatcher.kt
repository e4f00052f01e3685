/*
 * Types 0 to 3 each log an event and then check one flag in the session settings: if the flag is
 * set they send a broadcast or open a route, otherwise they show a toast.
 */
package app.ad.flow

import android.content.Context
import android.content.Intent
import app.ads.cache.EventBroadcaster
import app.auth.AuthManager
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.log.DebugLog
import app.media.model.ResultCallback
import app.mine.menu.di.MenuHolder
import app.parcel.model.ElementBatch
import app.parcel.model.ElementDescriptor
import app.permission.request.RouteNavigator
import app.ui.common.ToastUtils
import app.ui.databinding.UiStateViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play
import java.util.Date
import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.MutableLiveData

/**
 * 广告流点击分发 ViewModel!
 * 职责：
 * 1. 拦截与分发广告位的点击动作!
 * 2. 监听广告播放状态!
 */
class AdActionDispatcher(val manager: MenuHolder) : UiStateViewModel() {

    val pendingList = MutableLiveData<List<Any>>()
    /**
     * Takes the index of a card that dispatch has just reset; postValue lets this be set from any
     * thread, and observers get it on the main thread.
     */
    val selectedIndex = MutableLiveData<Int>()

    /**
     * While this is null, dispatch still resets the card and posts its index, but saves nothing.
     */
    var adRecords: List<ElementDescriptor>? = null

    companion object {
        /**
         * The count that means a card has nothing pending; dispatch compares counts against it and
         * writes it back on reset.
         */
        const val STATE_IDLE = 0
    }

    /**
     * 广告播放状态回调!
     * 记录状态日志, 在特定状态下上报事件!
     */
    val statusLive: ResultCallback<AdStatus> = ResultCallback {
        // Logs every status change before any check, including a null one.
        DebugLog.log(oooOOo0.oo0ooO0(byteArrayOf(), 217), oooOOo0.oo0ooO0(byteArrayOf(), 104) + it)
        // Only a non-null status whose ordinal is 3 sends the extra event; because ordinal follows
        // the declaration order in AdStatus, reordering that enum changes which status reports.
        if (it != null && it.ordinal == 3) {
            EventBroadcaster.log(oooOOo0.oo0ooO0(byteArrayOf(), 46))
        }
    }

    /**
     * 处理卡片点击分发!
     * 先清空元素的计数与文字并保存记录, 再按元素类型发送广播、打开 H5 或跳转页面!
     */
    fun dispatch(context: Context, index: Int, element: ElementDescriptor) {
        // The reset runs only while the card still has a count or some text, so repeat clicks on a
        // cleared card skip the save and the index post: count 2 with empty text resets, count 0
        // with empty text does not.
        if (element.count != STATE_IDLE || element.value.isNotEmpty()) {
            element.count = STATE_IDLE
            element.value = ""
            adRecords?.let {
                val batch = ElementBatch(it, Date().time)
                // The whole adRecords list is saved, stamped with the click time in milliseconds,
                // not just the clicked element.
                manager.repository.value.saveMenu(batch)
            }
            // Posted after the save call so observers can refresh the card at this index.
            selectedIndex.postValue(index)
        }

        // Type routing runs on every click whether or not the reset happened; types outside 0 to 5
        // do nothing more.
        when (element.type) {
            0 -> {
                EventBroadcaster.log(Base64Decoder.decode(byteArrayOf(), 241))
                // A missing settings object counts as not set, so the user gets the toast instead
                // of the broadcast.
                val payout = AuthManager.session.appSettings2?.isCurrencySet() ?: false
                if (payout) {
                    // A local broadcast reaches only receivers registered inside this app process.
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(Base64Decoder.decode(byteArrayOf(), 62)))
                } else {
                    ToastUtils.postToast(oooOOo0.oo0ooO0(byteArrayOf(), 224))
                }
            }
            1 -> {
                EventBroadcaster.log(oooOOo0.oo0ooO0(byteArrayOf(), 116))
                val payout = AuthManager.session.appSettings2?.isPhoneSet ?: false
                if (payout) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(Base64Decoder.decode(byteArrayOf(), 204)))
                } else {
                    ToastUtils.postToast(Base64Decoder.decode(byteArrayOf(), 185))
                }
            }
            2 -> {
                EventBroadcaster.log(Base64Decoder.decode(byteArrayOf(), 208))
                val payout = AuthManager.session.appSettings2?.isLotterySet ?: false
                if (payout) {
                    val router = ARouter.getInstance()
                    // The safe cast means a null or differently typed route target just does
                    // nothing: no play and no toast.
                    val play = router.build(oooOOo0.oo0ooO0(byteArrayOf(), 122)).navigation() as? H5Play
                    play?.isPlayable(context)
                } else {
                    ToastUtils.postToast(oooOOo0.oo0ooO0(byteArrayOf(), 227))
                }
            }
            3 -> {
                EventBroadcaster.log(oooOOo0.oo0ooO0(byteArrayOf(), 152))
                val payout = AuthManager.session.appSettings2?.isGoogleSet() ?: false
                if (payout) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(Base64Decoder.decode(byteArrayOf(), 113)))
                } else {
                    ToastUtils.postToast(Base64Decoder.decode(byteArrayOf(), 76))
                }
            }
            4 -> {
                // Types 4 and 5 skip the settings check: each builds report params from a source
                // value, adds that source under one more key, reports, then opens a page with an
                // extra.
                val source = oooOOo0.oo0ooO0(byteArrayOf(), 74)
                val params = SpanHelper.buildParams(byteArrayOf(), 206, source)
                params.put(oooOOo0.oo0ooO0(byteArrayOf(), 171), source)
                SpanHelper.reportWith(byteArrayOf(), 227, EventBroadcaster, params)
                RouteNavigator.navigateWithExtra(
                    context,
                    oooOOo0.oo0ooO0(byteArrayOf(), 113),
                    Base64Decoder.decode(byteArrayOf(), 117)
                )
            }
            5 -> {
                val source = Base64Decoder.decode(byteArrayOf(), 194)
                val params = SpanHelper.buildParams(byteArrayOf(), 147, source)
                params.put(Base64Decoder.decode(byteArrayOf(), 63), source)
                SpanHelper.reportWith(byteArrayOf(), 210, EventBroadcaster, params)
                RouteNavigator.navigateWithExtra(
                    context,
                    oooOOo0.oo0ooO0(byteArrayOf(), 254),
                    Base64Decoder.decode(byteArrayOf(), 57)
                )
            }
        }
    }
}
