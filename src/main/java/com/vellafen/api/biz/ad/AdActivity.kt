/*
 * Shows a native ad in a full-screen activity of its own. The AdInfo and the optional callback are
 * not put into the Intent. startActivity parks them in companion SoftReferences, and initView,
 * initData and onDestroy read them back from there. So startActivity must run before the activity
 * is created, and only one pending ad exists at a time. initData passes the ad id, the ad
 * container and the load and finish actions to the loader. It finishes at once if the ad or its id
 * is missing. onDestroy reports an ERROR-status AdEntry to the callback and clears both
 * references.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.ad.api.R
import app.media.model.ResultCallback
import app.ad.api.databinding.ApiActivityAdBinding
import ad.action.Checks as AdLoaderImpl
import ad.action.FinishAdAction
import ad.action.LoadAdAction
import app.ad.container.ViewGroupHost
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import app.ad.api.loader.util.printLog
import app.base.log.ErrorLogger as AdLogger
import app.mvvm.base.ApiViewModel
import app.mvvm.base.DefaultApiViewModel
import app.mvvm.binding.BaseBindingActivity
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.lang.ref.SoftReference
import oo0o00O0.oO0oOOoO.oooOOo0

class AdActivity : BaseBindingActivity<ApiActivityAdBinding, ApiViewModel>() {

    override fun getLayoutId(): Int = R.layout.api_activity_ad

    companion object {
        /**
         * The garbage collector can clear these soft references under memory pressure. When that
         * happens, initData sees a null ad and finishes, and onDestroy skips the callback.
         */
        var pendingAd: SoftReference<AdInfo>? = null
        var pendingCallback: SoftReference<ResultCallback<AdEntry<AdSlot>>>? = null
        fun startActivity(
            context: Context,
            ad: AdInfo,
            callback: ResultCallback<AdEntry<AdSlot>>?
        ) {
            pendingAd = SoftReference(ad)
            callback?.run { pendingCallback = SoftReference(this) }
            val intent = Intent(context, AdActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This flag is set on the first onResume, so any later resume closes the activity.
     */
    private var hasResume = false

    override fun initView() {
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                ).also {
                window.decorView.systemUiVisibility = it
            }
        // layoutInDisplayCutoutMode exists only from API 28. The attributes are assigned back so
        // that the window applies the short-edges mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.also {
                it.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = it
            }
        }
        actionBar?.hide()
        supportActionBar?.hide()
        val ad = pendingAd?.get()
        // Only an explicit false hides the overlay. A cleared reference (null) or the default
        // isShowing of true leaves it visible.
        val hasShowPreLoadAd = ad?.isShowing == false
        if (hasShowPreLoadAd) {
            binding.overlayView.visibility = View.GONE
        }
    }

    override fun initObserver() {

    }

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(DefaultApiViewModel::class.java)
    }

    override fun initData(arguments: Bundle?) {
        val ad = pendingAd?.get()
        val adId = ad?.adId
        // An empty id also ends here, because isNullOrEmpty treats "" like null.
        if (ad == null || adId.isNullOrEmpty()) {
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0xdf)).append(ad)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0x97)).append(adId)
            AdLogger.printLog(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0x42),
                SpanHelper.decodeInto(byteArrayOf(), 0xd1, builder)
            )
            finish()
            return
        }
        AdLoaderImpl.getInstance().loadNativeAd(
            adId,
            ViewGroupHost(binding.adContainer),
            this,
            LoadAdAction(ad),
            FinishAdAction(this, ad)
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When the running instance receives a new intent, the load is rerun against whatever
        // pendingAd holds now.
        initData(null)
    }
    
    override fun onResume() {
        super.onResume()
        // 再次回到前台时直接关闭
        if (hasResume) {
            finish()
        }
        hasResume = true
    }

    override fun onDestroy() {
        super.onDestroy()
        val ad = pendingAd?.get()
        val callback = pendingCallback?.get()
        if (ad != null && callback != null) {
            // Only the message depends on isError; the reported status is ERROR in both branches.
            val message = if (ad.isError) Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0xe3) else oooOOo0.oo0ooO0(byteArrayOf(), 0x98)
            val entry = AdEntry(AdSlot(ad.adId), AdStatus.ERROR, message)
            callback.accept(entry)
        }
        // Clearing these references means a later launch cannot reuse this ad or report to this
        // callback a second time.
        pendingAd = null
        pendingCallback = null
    }

    /**
     * Equality and hashCode use only adId. Two AdInfo objects with the same id are therefore
     * equal, whatever their flags.
     */
    class AdInfo(
        val adId: String
    ) {
        var isError: Boolean = false
        var source: String? = null
        var label: String? = null
        var isShowing = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdInfo) return false
            if (adId != other.adId) return false

            return true
        }

        override fun hashCode(): Int {
            return adId.hashCode()
        }

        override fun toString(): String {
            return StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0xa9))
                .append(adId)
                .append(')')
                .toString()
        }
    }
}
